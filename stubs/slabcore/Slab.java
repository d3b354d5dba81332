package slabcore;

import android.view.View;

/** Stand-in for the slab UI library's screen part (missing from the checkout): makes its view for a slot. */
public abstract class Slab<V extends View> {
    public abstract V createView(SlotHost host);
}

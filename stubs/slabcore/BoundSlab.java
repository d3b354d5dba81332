package slabcore;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Stand-in for the slab UI library (missing from the checkout): a slot that holds a slab and its view. */
public final class BoundSlab implements SlotHost {
    private final Slab<?> slab;
    private final View view;

    public BoundSlab(Slab<?> slab, View view) {
        this.slab = slab;
        this.view = view;
    }

    @Override
    public void setListener(Function3<? super Slab<?>, ? super View, ? super SlotHost, Unit> listener) {
        throw new IllegalStateException("The slab is already attached");
    }

    @Override
    public SlotHost attach(Slab<?> slab) {
        throw new IllegalStateException("The slab is already attached");
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    @Override
    public View getView() {
        return view;
    }
}

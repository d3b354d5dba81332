package slabcore;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the slab UI library's slot (missing from the checkout): a place in a layout where a
 * slab's view goes. com.evraro.slab.SlotView is the placeholder kind, BoundSlab the bound kind.
 */
public interface SlotHost {
    void setListener(Function3<? super Slab<?>, ? super View, ? super SlotHost, Unit> listener);

    SlotHost attach(Slab<?> slab);

    boolean isAttached();

    View getView();
}

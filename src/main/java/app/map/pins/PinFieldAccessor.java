/*
 * Selects one of the four slots of a PinSlotSet by a fixed id, exposed as a Kotlin one-argument
 * function. The four shared instances are handed to the PinUpdater objects that MapPinHandler
 * builds, so each layer updater reads the slot it manages from a pin's slot set.
 */
package app.map.pins;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinFieldAccessor extends Lambda implements Function1 {
    /**
     * Ids map to slots as 0 car, 1 user, 2 parking and 3 cluster; the declaration order of the
     * constants has no effect.
     */
    public static final PinFieldAccessor USER_SLOT = new PinFieldAccessor(1);
    public static final PinFieldAccessor CLUSTER_SLOT = new PinFieldAccessor(3);
    public static final PinFieldAccessor PARKING_SLOT = new PinFieldAccessor(2);
    public static final PinFieldAccessor CAR_SLOT = new PinFieldAccessor(0);
    public final int id;

    public PinFieldAccessor(int id) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails through Intrinsics, and an id outside 0 to 3 ends in a
        // NullPointerException from throw null. Otherwise the argument is cast to PinSlotSet, so
        // an argument of any other type fails with ClassCastException.
        if (this.id != 0) {
            if (this.id != 1) {
                if (this.id != 2) {
                    if (this.id != 3) {
                        throw null;
                    } else if (obj != null) {
                        return ((PinSlotSet) obj).clusterSlot;
                    } else {
                        Intrinsics.checkNotNullParameter(null, "it");
                        throw null;
                    }
                } else if (obj != null) {
                    return ((PinSlotSet) obj).parkingSlot;
                } else {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
            } else if (obj != null) {
                return ((PinSlotSet) obj).userSlot;
            } else {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
        } else if (obj != null) {
            return ((PinSlotSet) obj).carSlot;
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}

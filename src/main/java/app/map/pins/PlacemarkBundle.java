/*
 * One pending update for a placemark. It holds the adder that makes the placemark when there is
 * none, the updaters for an existing placemark, and extra updaters that PinUpdater applies in both
 * cases. All three are required.
 */
package app.map.pins;

import java.util.List;

public final class PlacemarkBundle {
    public final List<PinBinding<?>> extraPlacemarkUpdaters;
    public final List<PinBinding<?>> placemarkUpdaters;
    public final PlacemarkFactory placemarkAdder;

    public PlacemarkBundle(PlacemarkFactory placemarkAdder, List<? extends PinBinding<?>> placemarkUpdaters, List<? extends PinBinding<?>> extraPlacemarkUpdaters) {
        if (placemarkAdder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "placemarkAdder");
            throw null;
        } else if (placemarkUpdaters == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "placemarkUpdaters");
            throw null;
        } else if (extraPlacemarkUpdaters == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "extraPlacemarkUpdaters");
            throw null;
        } else {
            this.placemarkAdder = placemarkAdder;
            // The cast only drops the wildcard bound; the caller's list object itself is kept, not
            // copied.
            this.placemarkUpdaters = (List<PinBinding<?>>) placemarkUpdaters;
            this.extraPlacemarkUpdaters = (List<PinBinding<?>>) extraPlacemarkUpdaters;
        }
    }
}

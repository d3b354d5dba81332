package app.map.pins;

import java.util.List;

/**
 * Pending changes for one pin. The adder builds a new placemark, placemarkUpdaters apply only to
 * an existing one, and extraPlacemarkUpdaters apply to both. All three must be non-null, and empty
 * lists are fine.
 */
public final class PlacemarkBundle {
    public final List<PinBinding<?>> extraPlacemarkUpdaters;
    public final List<PinBinding<?>> placemarkUpdaters;
    public final PlacemarkFactory placemarkAdder;

    public PlacemarkBundle(PlacemarkFactory placemarkAdder, List<? extends PinBinding<?>> placemarkUpdaters, List<? extends PinBinding<?>> extraPlacemarkUpdaters) {
        if (placemarkAdder == null) {
            n1.w.c.k.a("placemarkAdder");
            throw null;
        } else if (placemarkUpdaters == null) {
            n1.w.c.k.a("placemarkUpdaters");
            throw null;
        } else if (extraPlacemarkUpdaters == null) {
            n1.w.c.k.a("extraPlacemarkUpdaters");
            throw null;
        } else {
            this.placemarkAdder = placemarkAdder;
            this.placemarkUpdaters = (List<PinBinding<?>>) placemarkUpdaters;
            this.extraPlacemarkUpdaters = (List<PinBinding<?>>) extraPlacemarkUpdaters;
        }
    }
}

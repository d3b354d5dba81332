/*
 * Lazy factory for CarMapController's drawers: each invocation builds a new GeometryLayer with its
 * own PolygonModifier.
 */
package app.cars.map;

import com.yandex.mobile.drive.view.map.MapView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrawerInitializer extends Lambda implements Function0 {
    public final int index;
    public final Object view;

    public DrawerInitializer(int index, Object view) {
        super(0);
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // CarMapController passes 1 for riding and 0 for parking; any other index throws a
        // NullPointerException.
        switch(this.index){
            case 0:
                return new GeometryLayer(((MapView) this.view).getParkingLayer(), new PolygonModifier());
            case 1:
                return new GeometryLayer(((MapView) this.view).getParkingLayer(), new PolygonModifier());
        }
        throw null;
    }
}

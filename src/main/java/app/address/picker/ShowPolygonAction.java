/*
 * No-argument action that passes a fixed polygon along with the map host of a ViewModelHolder's
 * OfferSheetView.
 */
package app.address.picker;

import com.yandex.mapkit.geometry.Polygon;

public final class ShowPolygonAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Polygon polygon;

    public final ViewModelHolder ownerRef;

    public ShowPolygonAction(Polygon polygon, ViewModelHolder viewModelHolder) {
        super(0);
        this.polygon = polygon;
        this.ownerRef = viewModelHolder;
    }

    @Override
    public Object invoke() {
        // The host is fetched when the action runs; if get() returns null, nothing is done.
        OfferSheetView.MapHost host = this.ownerRef.controller.mapHost.get();
        if (host != null) {
            d.i.a.b.e.r.f.a(host, this.polygon, null, 2, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}

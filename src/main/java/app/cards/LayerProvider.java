/*
 * Lazy factory for CarMapView's two layers: kind 0 asks LayerManager for the layer named
 * _outdated, kind 1 for the layer named _user. Any other kind throws instead of returning a layer.
 */
package app.cards;

import com.yandex.mapkit.map.MapObjectCollection;

import app.cars.map.LayerManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayerProvider extends Lambda<MapObjectCollection> implements Function0<MapObjectCollection> {
    public final int kind;
    public final Object mapView;

    public LayerProvider(int kind, Object mapView) {
        super(0);
        this.kind = kind;
        this.mapView = mapView;
    }

    @Override
    public final MapObjectCollection invoke() {
        int kind = this.kind;
        if (kind == 0) {
            return LayerManager.instance.addLayer((CarMapView) this.mapView, "_outdated", 2);
        }
        if (kind == 1) {
            return LayerManager.instance.addLayer((CarMapView) this.mapView, "_user", 0);
        }
        throw null;
    }
}

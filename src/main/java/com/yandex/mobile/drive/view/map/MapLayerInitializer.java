/*
 * Creates one of four named layers on a MapView the first time it is needed. The index given at
 * construction picks the layer name and the integer passed to LayerManager.addLayer: 0 forbidden,
 * 1 help, 2 parking, 3 scanner. invoke returns what that call returns, and MapView gives each of
 * its lazy layer delegates one instance.
 */
package com.yandex.mobile.drive.view.map;

import app.cars.map.LayerManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapLayerInitializer extends Lambda implements Function0 {
    public final int index;
    public final Object owner;

    public MapLayerInitializer(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        if (i == 0) {
            return LayerManager.instance.addLayer((MapView) this.owner, "_forbidden", -3);
        } else if (i == 1) {
            return LayerManager.instance.addLayer((MapView) this.owner, "_help", -2);
        } else if (i == 2) {
            return LayerManager.instance.addLayer((MapView) this.owner, "_parking", -3);
        } else if (i == 3) {
            return LayerManager.instance.addLayer((MapView) this.owner, "_scanner", -1);
        } else {
            throw null;
        }
    }
}

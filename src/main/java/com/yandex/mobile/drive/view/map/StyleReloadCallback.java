/*
 * Runs after MapView.onMapIdle reloads the user options. It reapplies the view's current style
 * against the fresh options and, when they carry mapSwitchZoom, passes that value as a float to
 * setSatelliteZoom. Unlike MapStyleUpdater, it reads the style from the view when invoked instead
 * of capturing one.
 */
package com.yandex.mobile.drive.view.map;

import app.welledex.model.SettingList;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StyleReloadCallback extends Lambda implements Function1 {
    public final WeakReference reference;

    public StyleReloadCallback(WeakReference weakReference) {
        super(1);
        this.reference = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        Number number;
        SettingList.Options options = (SettingList.Options) obj;
        MapView mapView = (MapView) this.reference.get();
        if (mapView != null) {
            MapView.applyStyle(mapView, mapView.getMapStyle(), options);
            // With null options or no mapSwitchZoom value, the satellite zoom is left as it was.
            if (!(options == null || (number = options.mapSwitchZoom) == null)) {
                mapView.setSatelliteZoom(number.floatValue());
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Applies a chosen map style once the user options have loaded. MapView.setMapStyle hands this
 * callback to the options loader, and invoke casts the loaded value to SettingList.Options and
 * passes it to MapView.applyStyle together with the style captured at construction.
 */
package com.yandex.mobile.drive.view.map;

import app.welledex.model.SettingList;
import app.cards.MapScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapStyleUpdater extends Lambda implements Function1 {
    public final WeakReference reference;
    public final MapScreen.MapStyle style;

    public MapStyleUpdater(WeakReference weakReference, MapScreen.MapStyle mapStyle) {
        super(1);
        this.reference = weakReference;
        this.style = mapStyle;
    }

    @Override
    public Object invoke(Object obj) {
        SettingList.Options options = (SettingList.Options) obj;
        // The view is held only weakly, so if it has been collected before the options arrive, the
        // callback does nothing.
        MapView mapView = (MapView) this.reference.get();
        if (mapView != null) {
            MapView.applyStyle(mapView, this.style, options);
        }
        return Unit.INSTANCE;
    }
}

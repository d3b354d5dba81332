/*
 * Native static entry points: one creates a navigation layer for a map window and navigation with
 * a preset style provider, the other installs a style provider.
 */
package com.yandex.mapkit.navigation.transport.layer;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.navigation.transport.Navigation;

public class FlutterTransportNavigationLayerFactory {
    public static native NavigationLayer createNavigationLayerWithPresetStyleProvider(MapWindow mapWindow, Navigation navigation);

    public static native void setStyleProvider(StyleProvider styleProvider);
}

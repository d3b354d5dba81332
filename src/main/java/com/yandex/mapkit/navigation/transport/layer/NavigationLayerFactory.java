package com.yandex.mapkit.navigation.transport.layer;

import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.navigation.transport.Navigation;

/**
 * Factory for creating and configuring the #NavigationLayer.
 */
public class NavigationLayerFactory {
    /**
     * @deprecated
     *
     * Creates a {@link NavigationLayer}. Be aware that the layer uses map object
     * collections as input parameters. * When calling createCustomNavigationLayer
     * for existing MapView/MapWindow, collection.getParent() should be the map's
     * root collection. * When calling createCustomNavigationLayer for custom map
     * window, collection.getParent() should not have a parent collection.
     *
     * @param window map window
     * @param shadowScreenBelowCollection map object collection to draw shadow screen
     * below other MapKit objects, meaning the route will appear above the shadow
     * @param shadowScreenAboveCollection map object collection to draw shadow screen
     * above other MapKit objects. Make sure to choose this only when necessary
     * @param styleProvider provider of some NavigationLayer resources
     * used in rendering: colors, placemark icons, balloon view.
     *
     * @return {@link NavigationLayer} instance
     */
    @Deprecated
    public static native NavigationLayer createCustomNavigationLayer(
        MapWindow window,
        MapObjectCollection shadowScreenBelowCollection,
        MapObjectCollection shadowScreenAboveCollection,
        StyleProvider styleProvider,
        Navigation provider,
        NavigationLayerSettings settings);

    /**
     * Creates a {@link NavigationLayer}.
     *
     * @param window map window
     * @param styleProvider provider of some NavigationLayer resources
     * used in rendering: colors, placemark icons, balloon view.
     *
     * @return {@link NavigationLayer} instance
     */
    public static native NavigationLayer createNavigationLayer(
        MapWindow window,
        StyleProvider styleProvider,
        Navigation provider,
        NavigationLayerSettings settings);

    /**
     * Creates a {@link NavigationLayer} with default settings.
     *
     * @param window map window
     * @param styleProvider provider of some NavigationLayer resources
     * used in rendering: colors, placemark icons, balloon view.
     *
     * @return {@link NavigationLayer} instance
     */
    public static native NavigationLayer createNavigationLayer(
        MapWindow window,
        StyleProvider styleProvider,
        Navigation provider);

}

package app.map.panel;

import app.map.locator.LocatorPreferences;

/**
 * The locator preferences of one map panel: LocatorPresenter reads the panel's map view size and its
 * scroll content (whether the content lets the locator show) through the panel held here.
 */
public final class MapPanelLocatorPreferences implements LocatorPreferences {
    public final MapPanel<?> this$0;

    public MapPanelLocatorPreferences(MapPanel<?> panel) {
        this.this$0 = panel;
    }
}

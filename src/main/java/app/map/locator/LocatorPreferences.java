package app.map.locator;

/** Marker for the host that supplies the current-view locator preferences. */
public interface LocatorPreferences {}

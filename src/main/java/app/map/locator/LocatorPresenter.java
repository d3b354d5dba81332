/*
 * Decides whether a locator button shown over the map should be visible, from the latest device
 * location and camera position. Binding the button registers one listener with the location source
 * and one with the map. Each listener stores its new value in the shared location or
 * cameraPosition field and calls updateVisibility. updateVisibility derives the position and
 * rotation flags, passes the rotation flag to the button and then calls updateLocator to animate
 * visibility. Location updates change nothing on screen until at least one camera position has
 * arrived, since both values are needed.
 */
package app.map.locator;

import android.location.Location;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;

import d.a.a.a.ids.binding.ViewBinding;
import app.location.LocationBroadcaster;
import app.location.LocationObserver;
import app.cards.MapScreen;
import app.map.panel.MapPanel;
import app.map.panel.MapPanelLocatorPreferences;
import app.map.panel.ViewStyle;

import kotlin.jvm.internal.Intrinsics;

public final class LocatorPresenter extends ViewBinding<CompassButton> {
    public final MapScreen map;

    public final LocationBroadcaster locationProvider;

    public final LocatorPreferences viewLocatorPreferences;

    /**
     * True when a location is known and either the zoom is below 14.5 or the location projects
     * outside the map view; false when there is no location.
     */
    public boolean locationVisible;

    /**
     * True when the magnitude of the camera azimuth lies strictly between 1 and 359 degrees.
     */
    public boolean cameraRotated;

    /**
     * Null until the first location callback; a camera move before that sets the position flag to
     * false.
     */
    public Location location;

    /**
     * Null until the first camera callback; the location listener waits for this to be non-null
     * before refreshing.
     */
    public CameraPosition cameraPosition;

    public final LocationObserver locationListener;

    public final MapScreen.CameraMoveCallback cameraListener;

    /**
     * A null argument ends in an exception before any field is set.
     */
    public LocatorPresenter(MapScreen map, LocationBroadcaster locationProvider, LocatorPreferences viewLocatorPreferences2) {
        if (map == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
        if (locationProvider == null) {
            Intrinsics.checkNotNullParameter(null, "locationProvider");
            throw null;
        }
        if (viewLocatorPreferences2 == null) {
            Intrinsics.checkNotNullParameter(null, "currentViewLocatorPreferences");
            throw null;
        }
        this.map = map;
        this.locationProvider = locationProvider;
        this.viewLocatorPreferences = viewLocatorPreferences2;
        // Stores each location and refreshes the flags only once a camera position is known; a
        // null location ends in an exception.
        this.locationListener = new LocationObserver() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    LocatorPresenter.this.location = location;
                    CameraPosition cameraPosition = LocatorPresenter.this.cameraPosition;
                    if (cameraPosition != null) {
                        LocatorPresenter.this.updateVisibility(location, cameraPosition);
                        return;
                    }
                    return;
                }
                Intrinsics.checkNotNullParameter(null, "location");
                throw null;
            }
        };
        // Stores the position before refreshing so later location updates can reuse it; the
        // finished flag is not read, so every intermediate camera move recomputes visibility.
        this.cameraListener = new MapScreen.CameraMoveCallback() {
            @Override
            public void onCameraMove(CameraPosition cameraPosition, CameraUpdateSource updateSource, boolean finished) {
                if (cameraPosition == null) {
                    Intrinsics.checkNotNullParameter(null, "position");
                    throw null;
                } else if (updateSource != null) {
                    LocatorPresenter.this.cameraPosition = cameraPosition;
                    LocatorPresenter.this.updateVisibility(LocatorPresenter.this.location, cameraPosition);
                } else {
                    Intrinsics.checkNotNullParameter(null, "source");
                    throw null;
                }
            }
        };
    }

    /**
     * The camera position must be non-null, and viewLocatorPreferences must be a
     * MapPanelLocatorPreferences or the cast below throws.
     */
    public final void updateVisibility(Location location, CameraPosition cameraPosition) {
        boolean locationVisible;
        if (location != null) {
            // Below zoom 14.5 the flag is set without projecting the location, so zoom 14.0 gives
            // true wherever the location lies.
            if (cameraPosition.getZoom() < 14.5) {
                locationVisible = true;
            } else {
                MapScreen mapScreen = this.map;
                Point point = d.i.a.b.e.r.f.a(location);
                // Projects the location into the map view's screen pixels so it can be compared
                // with the view's measured width and height.
                ScreenPoint screenPoint = mapScreen.getViewForMap().worldToScreen(point);
                Intrinsics.checkNotNullParameter(screenPoint, "screenPoint");
                // Set when the user's location lies outside the visible map area.
                if (screenPoint.getX() < 0 || screenPoint.getY() < 0 || screenPoint.getX() > ((float) MapPanel.mapViewOf(((MapPanelLocatorPreferences) this.viewLocatorPreferences).this$0).getMeasuredWidth()) || screenPoint.getY() > ((float) MapPanel.mapViewOf(((MapPanelLocatorPreferences) this.viewLocatorPreferences).this$0).getMeasuredHeight())) {
                    locationVisible = true;
                } else {
                    locationVisible = false;
                }
            }
        } else {
            locationVisible = false;
        }
        this.locationVisible = locationVisible;
        // Headings within one degree of north count as unrotated: azimuth 0.5 or 359.5 gives
        // false, 180 gives true, and a negative azimuth is judged by its magnitude.
        this.cameraRotated = 1.0F < Math.abs(cameraPosition.getAzimuth()) && Math.abs(cameraPosition.getAzimuth()) < 359.0F;
        CompassButton compassButton = this.view;
        if (compassButton != null) {
            compassButton.setCameraRotated(this.cameraRotated);
        }
        // Runs after both flags are stored, because updateLocator reads them from the fields.
        updateLocator();
    }

    @Override
    public void onBind(CompassButton compassButton) {
        // Listeners are registered only while a button is bound; onUnbind removes these same two
        // instances.
        if (compassButton != null) {
            this.locationProvider.addListener(this.locationListener);
            this.map.addListener(this.cameraListener);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    @Override
    public void onUnbind(CompassButton compassButton) {
        if (compassButton != null) {
            this.locationProvider.removeListener(this.locationListener);
            this.map.removeListener(this.cameraListener);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    /**
     * Shows the button only when a button is bound, either flag is set and the panel's current
     * scroll view style reports the locator as visible; a missing style hides it.
     */
    public final void updateLocator() {
        CompassButton compassButton = this.view;
        if (compassButton != null) {
            boolean visible = false;
            if (this.locationVisible || this.cameraRotated) {
                ViewStyle content = ((MapPanelLocatorPreferences) this.viewLocatorPreferences).this$0.getScroll().getView();
                if (content != null && content.getLocatorVisible()) {
                    visible = true;
                }
            }
            compassButton.animateVisible(visible);
        }
    }
}

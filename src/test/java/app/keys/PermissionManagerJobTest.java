/*
 * Runs the map's location flow against the stub server in two cases. Without the permission,
 * opening the map requests fine location. The test then feeds a denial back through
 * onRequestPermissionsResult and follows the overlay's settings button to the system location
 * settings. With the permission granted and GPS enabled up front, no overlay appears and a
 * simulated fix moves the map's target.
 */
package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.JobHost;
import app.ScreenActivity;
import app.drive.common.ViewIds;
import app.main.ActiveRidePresenter;

/** The map's start asks for the location; after a refusal the overlay over the map opens the location settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void mapStartAsksLocationAndRefusalShowsSettingsShortcut() {
        host.registeredAccount("map-key");
        ActiveRidePresenter screen = JobHost.openMap("map-key");
        ScreenActivity activity = screen.getActivity();
        // The shadow records the latest permission request the activity made while the map opened.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(670, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // the user refuses in the system's dialog
        activity.onRequestPermissionsResult(670, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The denial is answered with the same request code and permissions the activity asked
        // with; idling then lets the overlay appear before it is searched for.
        JobHost.idle();
        View settings = JobHost.find(screen.rideView.getOverlayLayout(), ViewIds.settings);
        assertNotNull("no location overlay over the map", settings);
        JobHost.tap(settings);
        // The intent that the tap started is taken from the application shadow's queue of started
        // activities.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
    }

    /** A user who has let the app have the location: no overlay, and the device's fix reaches the map (its camera goes there). */
    @Test
    public void grantedLocationFixReachesMap() {
        host.registeredAccount("map-key");
        // Both the grant and the enabled GPS provider are set before openMap, the point where the
        // map asks for the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActiveRidePresenter screen = JobHost.openMap("map-key");
        assertNull(JobHost.find(screen.rideView.getOverlayLayout(), ViewIds.settings));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.93);
        fix.setLongitude(30.33);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix goes out through the GPS provider enabled above.
        shadowOf(locations).simulateLocation(fix);
        // The tolerance is 1e-3 degrees, about 111 m of latitude. Only latitude is compared, so a
        // camera at 59.9305 passes.
        JobHost.waitFor(() -> Math.abs(screen.rideView.getMap().getTarget().getLatitude() - 59.93) < 1e-3);
    }
}

package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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

/** Job 39: the map's start asks for the location; after a refusal the overlay over the map opens the location settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void mapStartAsksLocationAndRefusalShowsSettingsShortcut() {
        host.registeredAccount("map-key");
        ActiveRidePresenter screen = JobHost.openMap("map-key");
        ScreenActivity activity = screen.getActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(670, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // the user refuses in the system's dialog
        activity.onRequestPermissionsResult(670, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        JobHost.idle();
        View settings = JobHost.find(screen.rideView.getOverlayLayout(), ViewIds.settings);
        assertNotNull("no location overlay over the map", settings);
        JobHost.tap(settings);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
    }
}

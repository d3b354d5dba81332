package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.JobHost;
import app.drive.common.ViewIds;
import app.overlay.LocationOverlayView;
import com.yandex.mobile.drive.ClientContainer;

/** Job 39: the location permission prompt, the tracking a grant starts, and the location settings shortcut. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void locationPromptGrantStartsTrackingAndOverlayOpensSettings() {
        ClientContainer activity = JobHost.launch();

        activity.requestLocationPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(670, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(670, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(PermissionManager.tracker);

        // the location-off overlay over the screens; its settings button opens the system's location settings
        LocationOverlayView overlay = new LocationOverlayView(activity, null, 2);
        overlay.showIn(activity.getContainer());
        JobHost.tap(overlay.findViewById(ViewIds.settings));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
    }
}

package app.mitetix.unlink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.JobHost;
import app.ScreenActivity;
import app.ViewIds;
import app.camera.DeviceCamera;
import com.yandex.mobile.drive.R;

/**
 * The side menu's drive card item shows the linked card's number and balance; an unlinked card is linked
 * again by scanning its barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class MitetixScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void menuShowsLinkedCard() throws Exception {
        host.registeredAccount("key-33").flags.put("enable_mitetix", true);
        host.server.state.account("key-33").mitetixCard = "AB12345678";
        host.server.state.account("key-33").mitetixBalance = 15000;
        DeviceCamera.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        JobHost.tapMenuItem(JobHost.openMap("key-33"), R.string.mitetix_title);
        JobHost.waitFor(() -> JobHost.top() instanceof MitetixScreen
                && ((MitetixScreen) JobHost.top()).view.findViewById(ViewIds.statusGroup).getVisibility() == View.VISIBLE);

        View view = ((MitetixScreen) JobHost.top()).view;
        assertEquals("AB12 345 678", ((TextView) view.findViewById(ViewIds.number)).getText().toString());
        assertEquals(View.GONE, view.findViewById(ViewIds.welcomeGroup).getVisibility());

        // unlink, confirmed in the alert: the server forgets the card and the screen shows the welcome state
        JobHost.tap(view.findViewById(ViewIds.unlink));
        JobHost.tapAlertButton(JobHost.top().getActivity(), R.string.mitetix_unlink_yes);
        JobHost.waitFor(() -> host.server.state.account("key-33").mitetixCard == null
                && view.findViewById(ViewIds.welcomeGroup).getVisibility() == View.VISIBLE);

        // linked again by its barcode: the scanner reads a card of another account (refused) and, after the alert, this one
        host.server.state.account("key-other").mitetixCard = "1111111111";
        JobHost.tapText(view, "Link a card");
        JobHost.waitFor(() -> JobHost.top() instanceof ScannerScreen);
        ScreenActivity activity = JobHost.top().getActivity();
        BarcodeView camera = ((ScannerScreen) JobHost.top()).view.findViewById(ViewIds.barcode);
        DeviceCamera.hold(camera, BarcodeFormat.EAN_13, "201111111111", () -> activity.getAlertDialog().isVisible());
        JobHost.tapAlertButton(activity, R.string.common_ok);
        TextView number = view.findViewById(ViewIds.number);
        DeviceCamera.hold(camera, BarcodeFormat.EAN_13, "223456789012", () -> JobHost.top() instanceof MitetixScreen
                && number.isShown() && "3456 789 012".equals(number.getText().toString()));
        assertEquals("3456789012", host.server.state.account("key-33").mitetixCard);
    }
}

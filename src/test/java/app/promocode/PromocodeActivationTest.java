package app.promocode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.JobHost;
import app.ScreenActivity;
import app.ViewIds;
import app.camera.DeviceCamera;
import com.yandex.mobile.drive.ClientContainer;
import promocode.scan.PromoScannerScreen;

/**
 * The promo code's activation: a promo link opened while the map runs reaches the running ClientContainer (its manifest
 * filter and launch mode) and opens the benefits with the code filled in; an unknown code shows the server's
 * message, a known one, scanned after a QR code that holds none, is activated.
 */
@RunWith(RobolectricTestRunner.class)
public class PromocodeActivationTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void promoLinkOpensActivationUnknownCodeShowsServerMessageKnownCodeIsActivated() throws Exception {
        host.server.state.promoCodes.put("SPRING24", new JSONObject().put("id", "spring24").put("code", "SPRING24"));
        host.registeredAccount("key-32b");
        DeviceCamera.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScreenActivity activity = JobHost.openMap("key-32b").getActivity();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://promo/WRONG11"));
        ActivityInfo target = activity.getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(ClientContainer.class.getName(), target.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link);
        JobHost.waitFor(() -> JobHost.top() instanceof PromoCodeActivationScreen);
        PromocodeLayout layout = ((PromoCodeActivationScreen) JobHost.top()).getKeyboardHelper();
        JobHost.tap(layout.activateButton);
        JobHost.waitFor(() -> layout.errorView.getVisibility() == View.VISIBLE);
        assertEquals("No such promo code", layout.errorView.getText().toString());

        // the known code scanned: the scanner skips a QR code that holds no promo code and reads the next one
        JobHost.tap(layout.clearButton);
        JobHost.tap(layout.scanButton);
        JobHost.waitFor(() -> JobHost.top() instanceof PromoScannerScreen);
        BarcodeView camera = JobHost.top().getView().findViewById(ViewIds.barcode);
        long skipped = System.currentTimeMillis() + 1000;
        DeviceCamera.hold(camera, BarcodeFormat.QR_CODE, "https://example.org/menu", () -> System.currentTimeMillis() > skipped);
        DeviceCamera.hold(camera, BarcodeFormat.QR_CODE, "SPRING24", () -> JobHost.top() instanceof PromoCodeActivationScreen);
        PromocodeLayout scanned = ((PromoCodeActivationScreen) JobHost.top()).getKeyboardHelper();
        assertEquals("SPRING24", scanned.input.getText().toString());
        JobHost.tap(scanned.activateButton);
        JobHost.waitFor(() -> host.server.state.account("key-32b").promocodes.length() == 1);
        assertEquals("spring24", host.server.state.account("key-32b").promocodes.getJSONObject(0).getString("id"));
    }
}

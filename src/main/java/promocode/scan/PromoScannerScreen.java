/*
 * A screen that hosts a QR promo-code scanner and navigates once a code is found. It inflates the
 * scanner layout, wraps it in a BarcodeScannerView given the QR_CODE format type, and owns a
 * PromoCodePresenter with itself as navigator. onStart binds the presenter to the scanner and
 * onStop unbinds it, so scanning runs only while the screen is started.
 */
package promocode.scan;

import android.view.View;

import app.ScreenActivity;
import d.a.a.a.a.scanner.BarcodeFormatType;
import d.a.a.a.a.scanner.BarcodeScannerView;
import d.a.a.a.a.scanner.ScannerContract;
import app.keys.LinkOpener;
import app.drive.common.LayoutIds;
import app.resources3.StringIds;
import app.promocode.PromoCodeActivationScreen;
import app.screens.doc.BaseScreen;
import d.i.a.b.e.r.f;
import kotlin.jvm.internal.Intrinsics;

public final class PromoScannerScreen extends BaseScreen implements PromoNavigator {

    public final ScannerContract scannerView;
    public final View rootView;
    public final PromoCodePresenter presenter;

    public PromoScannerScreen(ScreenActivity activity, int i) {
        super(activity, null, false, 2);

        Intrinsics.checkParameterIsNotNull(activity, "activity");


        // Inflated against the activity container to get layout params, without attaching it
        // there.
        View inflate = activity.getLayoutInflater().

                inflate(

                        LayoutIds.view_barcode_scanner_root, activity.getContainer(), false);

        Intrinsics.

                checkExpressionValueIsNotNull(inflate, "activity.layoutInflater.…ctivity.container, false)");
        this.rootView = inflate;
        this.scannerView = (ScannerContract) new BarcodeScannerView(this.rootView, f.d(BarcodeFormatType.QR_CODE), StringIds.promocode_scan_title, null, null, StringIds.permission_camera_title, null, null);
        // The int passed in becomes the presenter's minimum length for plain-text codes.
        this.presenter = new PromoCodePresenter(this, i);
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    @Override
    public void onStart() {
        this.presenter.bind(this.scannerView);
    }

    @Override
    public void onStop() {
        this.presenter.unbind();
    }

    /**
     * Does nothing once the screen has no activity. A null code only pops the screen; a real code
     * ends on the promo-code screen opened for it.
     */
    public void onCodeScanned(String code) {
        ScreenActivity activity = getActivity();
        if (activity != null) {
            // Every result pops once. For a code, a second screen is popped and the activation
            // screen is shown in place of both.
            activity.popScreen(true);
            if (code != null) {
                PromoCodeActivationScreen mapScreen = new PromoCodeActivationScreen(activity, code);
                activity.popScreen(false);
                activity.showScreen(mapScreen, false);
            }
        }
    }

    /**
     * Delegates to LinkOpener to open this app's settings page.
     */
    public void openSettings() {
        LinkOpener.INSTANCE.openAppSettings();
    }
}

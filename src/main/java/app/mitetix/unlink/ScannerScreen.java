/*
 * Full-screen barcode scanner used to link a Mitetix card. The constructor inflates the root
 * layout and builds a BarcodeScannerView for EAN-13 codes with the scanner's title, icon,
 * camera-permission texts and manual-entry label. It then creates a ScannerPresenter with this
 * screen as its navigator. The presenter is bound on start and unbound on stop, which also cancels
 * any link request, and a successful link calls closeScreen to go back.
 */
package app.mitetix.unlink;

import android.view.LayoutInflater;
import android.view.View;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import app.keys.LinkOpener;
import d.a.a.a.a.scanner.BarcodeFormatType;
import d.a.a.a.a.scanner.BarcodeScannerView;
import d.a.a.a.a.scanner.ScannerContract;
import app.screens.doc.BaseScreen;

public final class ScannerScreen extends BaseScreen implements MitetixNavigator {
    public final View view;
    public final ScannerContract scannerView;
    public final ScannerPresenter presenter;

    public ScannerScreen(ScreenActivity screenActivity) {
        super(screenActivity, null, false, 6);
        if (screenActivity != null) {
            this.view = d.b.a.a.a.a(screenActivity, LayoutInflater.from(screenActivity), R.layout.view_barcode_scanner_root, false, "LayoutInflater.from(acti…ctivity.container, false)");
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        this.scannerView = new BarcodeScannerView(this.view, d.i.a.b.e.r.f.d(BarcodeFormatType.EAN_13), R.string.mitetix_scanner_title, R.drawable.vec_barcode, R.string.mitetix_scanner_message, R.string.permission_camera_title, R.string.mitetix_permission_message, R.string.mitetix_manual);
        // Passing this lets the presenter cast back to ScannerScreen for closeScreen and
        // getActivity.
        this.presenter = new ScannerPresenter(this);
    }

    public void closeScreen() {
        ScreenActivity activity = getActivity();
        if (activity != null) {
            activity.goBack(true);
        }
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public void onStart() {
        this.presenter.bind(this.scannerView);
    }

    @Override
    public void onStop() {
        this.presenter.unbind();
    }

    public void openPermissionSettings() {
        LinkOpener.INSTANCE.openAppSettings();
    }
}

/*
 * Dismiss callback for the link error alert, built by ScannerPresenter so that closing the error
 * resumes scanning. It does nothing when the presenter has no view at that moment.
 */
package app.mitetix.unlink;

import d.a.a.a.a.scanner.BarcodeScannerView;
import d.a.a.a.a.scanner.ScannerContract;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScannerDismissAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ScannerPresenter presenter;

    public ScannerDismissAction(ScannerPresenter scannerPresenter) {
        super(0);
        this.presenter = scannerPresenter;
    }

    @Override
    public Object invoke() {
        ScannerContract scannerView = (ScannerContract) this.presenter.view;
        if (scannerView != null) {
            ((BarcodeScannerView) scannerView).resumeScanning();
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.mitetix.unlink;

import d.a.a.a.a.scanner.BarcodeScannerView;
import d.a.a.a.a.scanner.ScannerContract;

import n1.o;
import n1.w.c.l;

/**
 * Runs when the link error dialog is dismissed. It resumes scanning only while a view is still
 * attached.
 */
public final class ScannerDismissAction extends l implements n1.w.b.a {
    public final ScannerPresenter presenter;

    public ScannerDismissAction(ScannerPresenter scannerPresenter) {
        super(0);
        this.presenter = scannerPresenter;
    }

    @Override
    public Object invoke() {
        ScannerContract scannerView = (ScannerContract) this.presenter.attachedView;
        if (scannerView != null) {
            ((BarcodeScannerView) scannerView).resumeScanning();
        }
        return o.a;
    }
}

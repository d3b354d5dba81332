/*
 * Handles each scanner result. Null text, or text that parsePromoCode rejects, resumes scanning;
 * an accepted code goes to the presenter's navigator, which is cast to PromoScannerScreen.
 */
package promocode.scan;

import d.a.a.a.a.scanner.BarcodeScannerView;
import d.a.a.a.a.scanner.ScannerContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UriResultCallback extends Lambda implements Function1 {
    public final PromoCodePresenter presenter;
    public final ScannerContract view;

    public UriResultCallback(PromoCodePresenter promoCodePresenter, ScannerContract scannerContract) {
        super(1);
        this.presenter = promoCodePresenter;
        this.view = scannerContract;
    }

    @Override
    public final Object invoke(Object value) {
        String scannedText = (String) value;
        String code;
        // Resuming keeps the scanner looking for another code instead of stopping on unusable
        // input; for example, a scanned https link is rejected and scanning continues.
        if (scannedText == null) {
            ((BarcodeScannerView) this.view).resumeScanning();
        } else {
            code = this.presenter.parsePromoCode(scannedText);
            if (code == null) {
                ((BarcodeScannerView) this.view).resumeScanning();
            } else {
                ((PromoScannerScreen) this.presenter.navigator).onCodeScanned(code);
            }
        }
        return Unit.INSTANCE;
    }
}

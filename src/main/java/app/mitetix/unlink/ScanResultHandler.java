/*
 * Scanner callback that turns a barcode into a card number and starts linking it. Codes that are
 * null or shorter than 13 characters resume scanning. For example, 2912345678905 becomes
 * 1234567890, which goes to ScannerPresenter.linkCard while the scanner shows its loading state.
 */
package app.mitetix.unlink;

import d.a.a.a.a.scanner.BarcodeScannerView;
import d.a.a.a.a.scanner.ScannerContract;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScanResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final ScannerContract $view;
    public final ScannerPresenter this$0;

    public ScanResultHandler(ScannerPresenter scannerPresenter, ScannerContract scannerContract) {
        super(1);
        this.this$0 = scannerPresenter;
        this.$view = scannerContract;
    }

    @Override
    public Object invoke(Object obj) {
        String code = (String) obj;
        // Thirteen is the length of an EAN-13 code, the format ScannerScreen passes to the
        // scanner.
        if (code == null || code.length() < 13) {
            ((BarcodeScannerView) this.$view).resumeScanning();
        } else {
            ((BarcodeScannerView) this.$view).showLoading(true);
            ScannerPresenter scannerPresenter = this.this$0;
            // The card number is taken from positions 2..11 of the scanned code
            String cardNumber = code.substring(2, 12);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardNumber, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            scannerPresenter.linkCard(cardNumber);
        }
        return kotlin.Unit.INSTANCE;
    }
}

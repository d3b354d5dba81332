/*
 * Connects a barcode scanner view to promo-code handling. On bind it subscribes the close and
 * settings buttons and starts scanning with a UriResultCallback; on unbind it stops scanning.
 * parsePromoCode turns scanned text into a code or null, and minLength is the shortest plain text
 * it accepts.
 */
package promocode.scan;

import android.net.Uri;

import d.a.a.a.ids.binding.ViewBinding;
import d.a.a.a.a.scanner.BarcodeScannerView;
import d.a.a.a.a.scanner.ScannerContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.ClientResetAction;

public final class PromoCodePresenter extends ViewBinding {
    public final PromoNavigator navigator;
    public final int minLength;

    public PromoCodePresenter(PromoNavigator promoNavigator, int minLength) {

        Intrinsics.checkParameterIsNotNull(promoNavigator, "navigator");

        this.navigator = promoNavigator;
        this.minLength = minLength;
    }

    // Takes the code from a "yandexdrive://promo/<code>" link, or the scanned text itself
    // when it is no URI and at least minLength long.
    public final String parsePromoCode(String uriStr) {
        Uri uri = Uri.parse(uriStr);

        Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
        // Only the first path segment is used; for example, a promo link with the path
        // /ABC123/extra yields ABC123.
        String segment = CollectionsKt.firstOrNull(uri.getPathSegments());
        // The link needs the exact scheme, the host "promo" and at least one path segment. Such a
        // link without a segment falls through and is rejected below because it has a scheme.
        boolean isPromoLink = Intrinsics.areEqual(uri.getScheme(), "yandexdrive") && Intrinsics.areEqual(uri.getHost(), "promo") && segment != null;
        if (isPromoLink) {
            return segment;
        }

        // Any other text with a scheme, such as an https link or "ABC:123", is refused. Plain text
        // shorter than minLength is refused too; for example, "AB12" with minLength 5 gives null.
        if (uri.getScheme() != null || uriStr.length() < this.minLength) {
            return null;
        }

        return uriStr;
    }

    @Override
    public void onBind(Object o) {
        ScannerContract scannerContract = (ScannerContract) o;
        Intrinsics.checkParameterIsNotNull(scannerContract, "view");

        BarcodeScannerView barcodeScannerView = (BarcodeScannerView) scannerContract;
        barcodeScannerView.closeButton.subscribe(new ClientResetAction(0, this));
        barcodeScannerView.settingsButton.subscribe(new ClientResetAction(1, this));
        barcodeScannerView.startScanning(new UriResultCallback(this, scannerContract));
    }

    @Override
    public void onUnbind(Object o) {
        ScannerContract scannerContract = (ScannerContract) o;
        Intrinsics.checkParameterIsNotNull(scannerContract, "view");

        ((BarcodeScannerView) scannerContract).stopScanning();
    }
}

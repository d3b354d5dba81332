/*
 * Passes the result of one decode from the barcode view to the scanner's current result listener,
 * handing on only the decoded text. The listener is read when the result arrives, so a result that
 * comes while the scanner has no listener throws IllegalArgumentException instead of being
 * dropped. Candidate result points are checked for null and otherwise ignored.
 */
package d.a.a.a.a.scanner;

import com.google.zxing.ResultPoint;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultListener implements com.journeyapps.barcodescanner.BarcodeCallback {

  public final BarcodeScannerView scanner;

  public ScanResultListener(BarcodeScannerView scanner) {
    this.scanner = scanner;
  }

  @Override
  public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
    if (result == null) {
      Intrinsics.checkNotNullParameter(null, "result");
      throw null;
    }
    kotlin.jvm.functions.Function1 resultListener = scanner.resultListener;
    if (resultListener == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    resultListener.invoke(result.getText());
  }

  @Override
  public void possibleResultPoints(List<ResultPoint> resultPoints) {
    if (resultPoints == null) {
      Intrinsics.checkNotNullParameter(null, "resultPoints");
      throw null;
    }
  }
}

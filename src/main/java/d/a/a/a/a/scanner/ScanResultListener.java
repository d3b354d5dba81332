package d.a.a.a.a.scanner;

import d.i.d.s;

import java.util.List;

import n1.w.c.k;

public final class ScanResultListener implements d.j.a.a {

  public final BarcodeScannerView scanner;

  public ScanResultListener(BarcodeScannerView scanner) {
    this.scanner = scanner;
  }

  /**
   * The listener is read only when a result arrives. If stopScanning has already cleared it, this
   * throws IllegalArgumentException.
   */
  @Override
  public void a(d.j.a.b result) {
    if (result == null) {
      k.a("result");
      throw null;
    }
    n1.w.b.b resultListener = scanner.resultListener;
    if (resultListener == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    resultListener.invoke(result.a.a);
  }

  /**
   * The result points are checked for null and otherwise ignored.
   */
  @Override
  public void a(List<? extends s> resultPoints) {
    if (resultPoints == null) {
      k.a("resultPoints");
      throw null;
    }
  }
}

package d.a.a.a.a.scanner;

/**
 * Each constant carries the decoder format that is passed to the decoder factory.
 */
public enum BarcodeFormatType {

  QR_CODE(d.i.d.a.QR_CODE),
  EAN_13(d.i.d.a.EAN_13);

  public final d.i.d.a barcodeFormat;

  private BarcodeFormatType(d.i.d.a barcodeFormat) {
    this.barcodeFormat = barcodeFormat;
  }
}

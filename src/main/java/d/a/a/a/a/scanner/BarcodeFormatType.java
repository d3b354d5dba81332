/*
 * Barcode kinds the scanner can be asked to decode, each mapped to the matching ZXing format that
 * is passed to the decoder factory.
 */
package d.a.a.a.a.scanner;

public enum BarcodeFormatType {

  QR_CODE(com.google.zxing.BarcodeFormat.QR_CODE),
  EAN_13(com.google.zxing.BarcodeFormat.EAN_13);

  public final com.google.zxing.BarcodeFormat barcodeFormat;

  private BarcodeFormatType(com.google.zxing.BarcodeFormat barcodeFormat) {
    this.barcodeFormat = barcodeFormat;
  }
}

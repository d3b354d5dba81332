/*
 * Empty contract that BarcodeScannerView implements; it declares no methods.
 */
package d.a.a.a.a.scanner;

public interface ScannerContract {

}

/*
 * Marker interface; ScannerStartCallback casts its instance to BookingPresenter to start the
 * scanner.
 */
package app.scanner.overlay;

public interface ScannerSetupListener {
}

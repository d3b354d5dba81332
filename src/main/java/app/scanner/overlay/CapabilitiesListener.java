/*
 * Receives the capabilities ScanAreaController derives from each completed radar area load.
 */
package app.scanner.overlay;

public interface CapabilitiesListener {
    void onCapabilitiesChanged(ScannerCapabilities capabilities);
}

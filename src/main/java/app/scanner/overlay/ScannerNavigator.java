package app.scanner.overlay;

/**
 * Where the setup panel's filter row leads; ScannerView opens its filters panel.
 */
public interface ScannerNavigator {
    void openFilters();
}

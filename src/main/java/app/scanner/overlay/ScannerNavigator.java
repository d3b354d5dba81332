package app.scanner.overlay;

/**
 * Has no members. ScannerView installs an empty anonymous instance.
 */
public interface ScannerNavigator {
}

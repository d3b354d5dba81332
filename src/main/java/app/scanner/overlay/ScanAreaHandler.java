package app.scanner.overlay;

/**
 * Declares no members; ScanAreaController implements it as a marker, and the setup panel holds the
 * controller by this type to recompute the area when the walk time changes.
 */
public interface ScanAreaHandler {
}

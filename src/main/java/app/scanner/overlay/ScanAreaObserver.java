/*
 * Marker interface with no members, implemented by ScanAreaController alongside ScanAreaHandler.
 */
package app.scanner.overlay;

public interface ScanAreaObserver {
}

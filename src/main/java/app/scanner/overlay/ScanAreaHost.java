/*
 * Marker interface declaring no members; it adds no behaviour to implementers.
 */
package app.scanner.overlay;

public interface ScanAreaHost {
}

/*
 * Declares no members; implementing it only tags a class with this type.
 */
package app.welledex.model;

public interface SessionMarker {
}

/*
 * Empty final class with no fields or methods of its own.
 */
package app.welledex.model;

public final class CarAreaPlaceholder {
}

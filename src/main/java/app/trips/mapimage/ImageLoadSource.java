/*
 * Receiver of load results; the listeners cast it to LoadCallback to notify it.
 */
package app.trips.mapimage;

public interface ImageLoadSource {
}

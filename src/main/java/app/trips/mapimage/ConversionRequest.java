/*
 * Marker type for the work handed to ConversionStarter.start; launchConversion casts it to
 * FileConversionRequest.
 */
package app.trips.mapimage;

public interface ConversionRequest {
}

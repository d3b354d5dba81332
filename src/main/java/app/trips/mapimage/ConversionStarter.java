/*
 * Receives a request to start converting, or null to stop the current one.
 */
package app.trips.mapimage;

public interface ConversionStarter {
    void start(ConversionRequest conversionRequest);
}

/*
 * Zero-argument function that creates a new TripsApi each time it is invoked; TripsServiceLocator
 * wraps it with f.a to make its tripsApi Lazy.
 */
package app.trips.service.loader;

import app.trips.api.TripsApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TripsApiFactory extends Lambda implements Function0 {
    public static final TripsApiFactory INSTANCE = new TripsApiFactory();

    public TripsApiFactory() {
        super(0);
    }

    public final TripsApi invoke() {
        return new TripsApi();
    }
}

/*
 * Supplies the one TrackedTrip it captured each time it is invoked, and serves as the click
 * payload for a trip view.
 */
package app.chat.bubble;

import app.resources2.TrackedTrip;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TripProvider extends Lambda implements Function0 {
    public final TrackedTrip trip;

    public TripProvider(TrackedTrip trackedTrip) {
        super(0);
        this.trip = trackedTrip;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.trip;
    }
}

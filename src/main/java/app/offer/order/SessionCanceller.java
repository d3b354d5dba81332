/*
 * Cancel action for driving-route requests: it holds the DrivingSession returned by the router and
 * cancels it when invoked, so a superseded request is stopped.
 */
package app.offer.order;

import com.yandex.mapkit.directions.driving.DrivingSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionCanceller extends Lambda implements Function0 {
    public final DrivingSession session;

    public SessionCanceller(DrivingSession session) {
        super(0);
        this.session = session;
    }

    @Override
    public Object invoke() {
        session.cancel();
        return Unit.INSTANCE;
    }
}

/*
 * Reports a ride-continued analytics event for each non-null session it is given. A single shared
 * instance is used, and the resume flow passes it to the presenter's session request.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Session;

import app.accounts.Metrica.MetricaEvent;
import app.drive.common.AnalyticsReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RideContinuedTracker extends Lambda implements Function1 {
    public static final RideContinuedTracker INSTANCE;

    public RideContinuedTracker() {
        super(1);
    }

    @Override
    public final Object invoke(Object session) {
        // A null argument fails the non-null parameter check for "it" and throws instead of
        // reporting.
        if ((Session) session == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, MetricaEvent.RideContinued, null, null, null, 14);
        return Unit.INSTANCE;
    }

    static {
        RideContinuedTracker tracker = new RideContinuedTracker();
        INSTANCE = tracker;
    }
}

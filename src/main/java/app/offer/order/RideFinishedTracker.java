/*
 * Reports a ride-finished analytics event, with debt as the end reason, for each non-null session
 * it receives. A single shared instance is created when the class loads.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Session;

import app.accounts.Metrica.MetricaEvent;
import app.accounts.Metrica.SessionEndReason;
import app.drive.common.AnalyticsReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RideFinishedTracker extends Lambda implements Function1 {
    public static final RideFinishedTracker INSTANCE;

    public RideFinishedTracker() {
        super(1);
    }

    @Override
    public final Object invoke(Object session) {
        // A null session fails the parameter check and throws, so no event is sent for it.
        if ((Session) session == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, MetricaEvent.RideFinished, null, SessionEndReason.Debt, null, 10);
        return Unit.INSTANCE;
    }

    static {
        RideFinishedTracker tracker = new RideFinishedTracker();
        INSTANCE = tracker;
    }
}

/*
 * A shared callback with no state. Given a non-null session, it reports a ride-finished analytics
 * event with the missing-documents end reason; a null session throws from the parameter check.
 * StopRideHandler passes it to finishRental.
 */
package app.offer.order;

import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;
import app.accounts.Metrica.SessionEndReason;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyRideFinished extends Lambda implements Function1 {
    public static final NotifyRideFinished instance = new NotifyRideFinished();

    public NotifyRideFinished() {
        super(1);
    }

    @Override
    public Object invoke(Object session) {
        Session it = (Session) session;
        if (it != null) {
            // Only the session's presence matters; none of its fields go into the event.
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.RideFinished, null, SessionEndReason.MissingDocuments, null, 10);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}

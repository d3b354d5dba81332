/*
 * A shared callback with no state. It reports a ride-started analytics event when given a non-null
 * session and throws from the parameter check on null. StartDriveResultHandler passes it to
 * requestSession after a successful car actualize.
 */
package app.offer.order;

import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyRideStarted extends Lambda implements Function1 {
    public static final NotifyRideStarted instance = new NotifyRideStarted();

    public NotifyRideStarted() {
        super(1);
    }

    @Override
    public Object invoke(Object session) {
        Session it = (Session) session;
        if (it != null) {
            // The session adds nothing to the event; it only has to be non-null.
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.RideStarted, null, null, null, 14);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}

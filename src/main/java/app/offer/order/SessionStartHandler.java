/*
 * Handles the result of a session request for a RentalPresenter, reached through its
 * OpeningCarAction's parent handler. When both the presenter and its listener are still reachable,
 * the listener is first marked done. A returned session goes to the listener, which must be a
 * MapPresenter, and a RideCarCheckingStarted event is reported. Without a session, the presenter
 * shows the response error, or none, with the cant_start_drive fallback.
 */
package app.offer.order;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;

import app.drive.common.AnalyticsReporter;
import app.main.MapPresenter;
import app.api.ApiResult;
import app.accounts.Metrica.MetricaEvent;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionStartHandler extends Lambda implements Function1 {
    public final OpeningCarAction parent;

    public SessionStartHandler(OpeningCarAction parent) {
        super(1);
        this.parent = parent;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object v) {
        ApiResult result = (ApiResult) v;
        // If the presenter or its listener has been collected, the result is dropped and no
        // message is shown.
        RentalPresenter self = (RentalPresenter) this.parent.parent.reference.get();
        if (self != null) {
            Intrinsics.checkExpressionValueIsNotNull(self, "");
            RentalPresenter.RentalListener listener = self.listenerRef.get();
            if (listener != null) {
                Intrinsics.checkExpressionValueIsNotNull(listener, "self.listener.get() ?: return@move");
                RentalPresenter.notifyListenerDone(self);
                com.yandex.mobile.drive.model.entity.Error error = null;
                Session session;
                if (result != null) {
                    session = (Session) result.value;
                } else {
                    session = null;
                }
                if (session != null) {
                    ((MapPresenter) listener).setSession(true, session);
                    Offer offer = session.getCurrentOffer();
                    Boolean fromScanner;
                    boolean booleanValue;
                    // from_scanner is the current offer's flag, or false when there is no offer or
                    // the flag is null.
                    if (offer != null && (fromScanner = offer.fromScanner) != null) {
                        booleanValue = fromScanner;
                    } else {
                        booleanValue = false;
                    }
                    Map map = Collections.singletonMap("from_scanner", booleanValue);
                    Intrinsics.checkExpressionValueIsNotNull(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
                    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, MetricaEvent.RideCarCheckingStarted, null, null, map, 6);
                } else {
                    // A null result also ends here, with a null error.
                    self.showError(result != null ? result.error : error, R.string.cant_start_drive);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

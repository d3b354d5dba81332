/*
 * Handles the list of landings passed to it. If the presenter behind the weak reference is still
 * alive, it ends the listener's waiting state and shows the landings at the stored point for a
 * parking action. The callback it passes on reads this handler's fields, so confirming a landing
 * parks the car with the same session and provider.
 */
package app.offer.order;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;
import java.util.List;

import app.internet.ParkingAction;
import app.notification.ReminderScheduler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandingsRequestHandler2 extends Lambda implements Function1 {

    /**
     * Held weakly, so once the presenter is gone the landings are dropped without effect.
     */
    public final WeakReference viewRef;
    public final Point point;
    public final ReminderScheduler provider;
    public final Session session;

    public LandingsRequestHandler2(WeakReference viewRef, Point point, ReminderScheduler provider, Session session) {
        super(1);
        this.viewRef = viewRef;
        this.point = point;
        this.provider = provider;
        this.session = session;
    }

    @Override
    public final Object invoke(Object landings) {
        List landingList = (List) landings;
        RentalPresenter presenter = (RentalPresenter) viewRef.get();
        if (presenter != null) {
            Intrinsics.checkExpressionValueIsNotNull(presenter, "ref.get() ?: return@requestLandings");
            RentalPresenter.notifyListenerDone(presenter);
            presenter.showLanding(landingList, point, ParkingAction.Parking, provider, new LandingCallback(this));
        }
        return Unit.INSTANCE;
    }
}

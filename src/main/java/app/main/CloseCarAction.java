/*
 * Action that closes the car at the end of a ride. It resets the parking reminder and the retry
 * count on the rental presenter. When the car's position is known, it then loads Parking-stage
 * warning landings; otherwise it parks the car directly.
 */
package app.main;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Session;

import app.offer.order.LandingsRequestHandler2;
import app.offer.order.RentalPresenter;
import app.quarenor.WarningsPresenter;
import app.notification.ReminderScheduler;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseCarAction extends Lambda implements Function0 {
    public final ActiveRidePresenter presenter;
    public final Session session;

    public CloseCarAction(ActiveRidePresenter presenter, Session session) {
        super(0);
        this.presenter = presenter;
        this.session = session;
    }

    @Override
    public Object invoke() {
        RentalPresenter rental = presenter.rideRouter;
        Session current = session;
        Point point = null;

        if (current == null) {
            Intrinsics.checkNotNullParameter(null, "session");
            throw null;
        }

        // The reminder is cancelled and then scheduled again before either branch, so both paths
        // start from a fresh parking reminder.
        ReminderScheduler scheduler = rental.cannotCloseDialog;
        scheduler.cancelReminder();
        scheduler.scheduleParkingReminder();
        rental.retryCount = 0;

        Car car = current.car;
        if (car != null) {
            point = car.getPoint();
        }

        // A session without a car, or a car without a point, skips both the warnings and the
        // loading message and goes straight to parkCar.
        if (point != null) {
            WeakReference reference = new WeakReference(rental);
            RentalPresenter.RentalListener listener = rental.listenerRef.get();
            if (listener != null) {
                listener.setLoadingState(true, R.string.closing_car);
            }
            rental.loadWarningLanding(WarningsPresenter.Stage.Parking,
                    new LandingsRequestHandler2(reference, point, scheduler, current));
        } else {
            rental.parkCar(current, scheduler);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.model.entity.Session;

import java.util.List;

import app.internet.ParkingAction;
import app.notification.ReminderScheduler;
import app.offer.order.RentalPresenter;
import app.quarenor.LandingEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the buttons of a landing shown while a ride finishes act on (RentalPresenter.showLanding
 * hands it to ClosingCarAction): the landings after the one shown, the parking point and action,
 * the pending reminder, the step that continues the finish, and the session read at tap time.
 */
public final class LandingCallback {
    public final RentalPresenter presenter;
    public final List<LandingEntry> landings;
    public final Point point;
    public final ParkingAction action;
    public final ReminderScheduler reminder;
    public final Function0<Unit> listener;
    public final Session session;

    public LandingCallback(RentalPresenter presenter, List<LandingEntry> landings, Point point, ParkingAction action,
                           ReminderScheduler reminder, Function0<Unit> listener, Session session) {
        this.presenter = presenter;
        this.landings = landings;
        this.point = point;
        this.action = action;
        this.reminder = reminder;
        this.listener = listener;
        this.session = session;
    }
}

/*
 * Zero-argument function object that starts the acceptance step of a ride. When invoked, it puts
 * the rental presenter's listener into a loading state with the opening message, then asks the
 * rental presenter to load warning landings for the Acceptance stage.
 */
package app.main;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.offer.order.LandingsResultHandler;
import app.offer.order.RentalPresenter;
import app.quarenor.WarningsPresenter;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcceptanceAction extends Lambda implements Function0 {
    public final ActiveRidePresenter presenter;
    public final Session session;

    public AcceptanceAction(ActiveRidePresenter presenter, Session session) {
        super(0);
        this.presenter = presenter;
        this.session = session;
    }

    @Override
    public Object invoke() {
        RentalPresenter rental = presenter.rideRouter;
        // A null session throws here, before the loading message is shown or any request is sent.
        if (session == null) {
            Intrinsics.checkNotNullParameter(null, "session");
            throw null;
        }

        RentalPresenter.RentalListener listener = rental.listenerRef.get();
        if (listener != null) {
            listener.setLoadingState(true, R.string.opening_car);
        }

        // The handler holds the rental presenter only weakly, so a pending landing load does not
        // keep it reachable.
        WeakReference reference = new WeakReference(rental);
        rental.loadWarningLanding(WarningsPresenter.Stage.Acceptance, new LandingsResultHandler(reference));
        return Unit.INSTANCE;
    }
}

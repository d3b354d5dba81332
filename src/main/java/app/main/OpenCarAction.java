/*
 * Action that opens the car. It shows the opening message through the rental presenter's listener,
 * then loads BeforeDriving warning landings. The ListLoadedHandler for that load keeps the rental
 * presenter weakly along with the same message.
 */
package app.main;

import com.yandex.mobile.drive.R;

import app.offer.order.ListLoadedHandler;
import app.offer.order.RentalPresenter;
import app.quarenor.WarningsPresenter;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenCarAction extends Lambda implements Function0 {
    public final ActiveRidePresenter presenter;

    public OpenCarAction(ActiveRidePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        RentalPresenter rental = presenter.rideRouter;

        RentalPresenter.RentalListener listener = rental.listenerRef.get();
        // A collected listener skips the message, but the landing request is still sent.
        if (listener != null) {
            listener.setLoadingState(true, R.string.opening_car);
        }

        WeakReference reference = new WeakReference(rental);
        rental.loadWarningLanding(WarningsPresenter.Stage.BeforeDriving,
                new ListLoadedHandler(reference, R.string.opening_car));

        return Unit.INSTANCE;
    }
}

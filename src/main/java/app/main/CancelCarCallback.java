/*
 * Dialog action that cancels the car through the API after the certificate question. It reaches
 * the presenter through a weak reference and reads the acceptance status and four option choices
 * from the acceptance presenter. It then shows the canceling message and passes everything to
 * actualizeCar. The StopRideHandler given to that call holds the finish callback, a weak reference
 * to the rental presenter and the session.
 */
package app.main;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.api.ApiConfig;
import app.offer.order.RentalPresenter;
import app.offer.order.StopRideHandler;
import app.accept.AcceptancePresenter;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelCarCallback extends Lambda implements Function0 {
    public final Function0 callback;
    public final AcceptancePresenter acceptance;
    /**
     * Weak reference to the ActiveRidePresenter; if it has been collected, invoke does nothing and
     * returns Unit.
     */
    public final WeakReference reference;
    public final Session session;

    public CancelCarCallback(WeakReference reference, Session session, AcceptancePresenter acceptancePresenter, Function0 callback) {
        super(0);
        this.reference = reference;
        this.session = session;
        this.acceptance = acceptancePresenter;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        ActiveRidePresenter fuelingScreen = (ActiveRidePresenter) reference.get();
        if (fuelingScreen != null) {
            RentalPresenter rental = fuelingScreen.rideRouter;
            if (rental != null) {
                // Unlike startRide, the status is taken as the acceptance presenter reports it,
                // without being forced to Ok.
                AcceptancePresenter.AcceptanceStatus condition = acceptance.getStatus();
                Boolean certificate = acceptance.getCertificateSelected();
                Boolean insurance = acceptance.getInsuranceSelected();
                Boolean cached = acceptance.getCachedSelected();
                Boolean childSeat = acceptance.getChildSeatSelected();
                Function0 onFinished = callback;
                // Session, status and finish callback are checked only after the presenter lookup
                // succeeds, so a collected presenter skips these checks.
                if (session == null) {
                    Intrinsics.checkNotNullParameter(null, "session");
                    throw null;
                }
                if (condition == null) {
                    Intrinsics.checkNotNullParameter(null, "condition");
                    throw null;
                }
                if (onFinished == null) {
                    Intrinsics.checkNotNullParameter(null, "beforeRideFinished");
                    throw null;
                }
                RentalPresenter.RentalListener listener = rental.listenerRef.get();
                if (listener != null) {
                    ((MapPresenter) listener).setLoadingState(true, R.string.canceling_car);
                }
                // This local reference to the rental presenter shadows the field of the same name.
                WeakReference reference = new WeakReference(rental);
                ApiConfig.INSTANCE.actualizeCar(condition, certificate, insurance, cached, childSeat,
                        new StopRideHandler(onFinished, reference, session));
            }
        }
        return Unit.INSTANCE;
    }
}

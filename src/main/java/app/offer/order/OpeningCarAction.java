/*
 * Runs as the follow-up of the landing step shown by LandingsResultHandler. It sets the rental
 * listener to loading with the opening-car message. Then it asks the API to evolve the tag to the
 * Accept state, with SessionStartHandler receiving the reply.
 */
package app.offer.order;

import app.main.ActiveRidePresenter;
import app.welledex.model.OldState;
import app.api.ApiConfig;
import com.yandex.mobile.drive.R;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpeningCarAction extends Lambda implements Function0 {
    public final LandingsResultHandler parent;

    public OpeningCarAction(LandingsResultHandler parent) {
        super(0);
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        RentalPresenter presenter = (RentalPresenter) this.parent.reference.get();
        if (presenter != null) {
            WeakReference<RentalPresenter.RentalListener> listenerRef = presenter.listenerRef;
            if (listenerRef != null) {
                RentalPresenter.RentalListener listener = listenerRef.get();
                if (listener != null) {
                    ((ActiveRidePresenter) listener).setLoadingState(true, R.string.opening_car);
                }
            }
        }
        // Sent whether or not the presenter or listener could still be reached.
        ApiConfig.INSTANCE.evolveTag(OldState.Accept, false, new SessionStartHandler(this));
        return Unit.INSTANCE;
    }
}

/*
 * Runs as the follow-up of the landing step shown by ListLandingsHandler. It puts the rental
 * listener into its loading state with the handler's message id. Then it asks the API to actualize
 * the car with the handler's stored settings and flags, handing the reply to
 * StartDriveResultHandler.
 */
package app.offer.order;

import app.main.ActiveRidePresenter;
import app.api.ApiConfig;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListLandingsAction extends Lambda implements Function0 {
    public final ListLandingsHandler handler;

    public ListLandingsAction(ListLandingsHandler handler) {
        super(0);
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        RentalPresenter presenter = (RentalPresenter) this.handler.reference.get();
        if (presenter != null) {
            WeakReference<RentalPresenter.RentalListener> listenerRef = presenter.listenerRef;
            if (listenerRef != null) {
                RentalPresenter.RentalListener listener = listenerRef.get();
                if (listener != null) {
                    int messageId = this.handler.requestId;
                    ((ActiveRidePresenter) listener).setLoadingState(true, messageId);
                }
            }
        }
        // The request is sent even when the presenter or its listener is gone, since it sits
        // outside those checks.
        ApiConfig.INSTANCE.actualizeCar(this.handler.settings, this.handler.skipChecks, this.handler.notify, this.handler.force, this.handler.silent, new StartDriveResultHandler(this));
        return Unit.INSTANCE;
    }
}

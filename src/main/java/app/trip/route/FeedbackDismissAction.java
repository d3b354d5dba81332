/*
 * The action run when the feedback success alert is dismissed. It reaches the overlay through the
 * result handler's submitter and that submitter's weak reference, and starts loading on the
 * listener if both are still present. It then uploads the handler's photos under the submitter's
 * description. The upload runs even when the overlay has been collected.
 */
package app.trip.route;

import app.api.ApiConfig;
import app.main.ActiveRidePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackDismissAction extends Lambda implements Function0 {

    public final FeedbackResultHandler resultHandler;

    public FeedbackDismissAction(FeedbackResultHandler resultHandler) {
        super(0);
        this.resultHandler = resultHandler;
    }

    @Override
    public Object invoke() {
        TripRouteOverlay presenter = (TripRouteOverlay) resultHandler.sendAction.reference.get();
        if (presenter != null) {
            TripRouteOverlay.TripListener delegate = presenter.listener;
            if (delegate != null) {
                ((ActiveRidePresenter) delegate).startLoading();
            }
        }

        ApiConfig.INSTANCE.uploadPhotos(resultHandler.photos, resultHandler.sendAction.description);
        return Unit.INSTANCE;
    }
}

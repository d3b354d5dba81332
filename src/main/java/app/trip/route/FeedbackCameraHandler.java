/*
 * A two-argument function handed to the feedback view as its camera handler. It rejects a null
 * photo list or a null completion callback. Then, if the overlay held through the weak reference
 * still exists, it asks the overlay's listener, cast to ActiveRidePresenter, to take photos,
 * passing the list, 8 and the callback. Unit is returned either way.
 */
package app.trip.route;

import app.main.ActiveRidePresenter;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackCameraHandler extends Lambda implements Function2 {

    public final WeakReference reference;

    public FeedbackCameraHandler(WeakReference reference) {
        super(2);
        this.reference = reference;
    }

    @Override
    public Object invoke(Object photos, Object onDone) {
        if (photos == null) {
            Intrinsics.checkNotNullParameter(null, "photos");
            throw null;
        }
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }
        TripRouteOverlay presenter = (TripRouteOverlay) reference.get();
        if (presenter != null) {
            ((ActiveRidePresenter) presenter.listener).takePhotos(presenter, (List) photos, 8, (Function1) onDone);
        }
        return Unit.INSTANCE;
    }
}

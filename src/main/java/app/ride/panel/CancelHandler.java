/*
 * Cancel callback for the pre-order failure panel. It holds the screen only through a weak
 * reference and reads the screen's session when invoked. If both the screen and its session still
 * exist, it casts the screen's listener to ActiveRidePresenter and asks its ride router to cancel
 * that future car. It always returns Unit.
 */
package app.ride.panel;

import app.main.ActiveRidePresenter;

import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelHandler extends Lambda implements Function0 {
    public final WeakReference reference;

    public CancelHandler(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public Object invoke() {
        // A cleared reference means the screen is gone, so the click does nothing.
        PreOrderFailureScreen screen = (PreOrderFailureScreen) reference.get();
        if (screen != null) {
            Intrinsics.checkExpressionValueIsNotNull(screen, "ref.get() ?: return");
            Session session = screen.session;
            if (session != null) {
                ((ActiveRidePresenter) screen.listener).rideRouter.cancelFutureCar(session);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument action that asks the presenter's rental presenter to cancel the future car for the
 * session captured at construction.
 */
package app.main;

import com.yandex.mobile.drive.model.entity.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionUpdateAction extends Lambda implements Function0 {
    public final ActiveRidePresenter presenter;
    public final Session session;

    public SessionUpdateAction(ActiveRidePresenter presenter, Session session) {
        super(0);
        this.presenter = presenter;
        this.session = session;
    }

    @Override
    public Object invoke() {
        presenter.rideRouter.cancelFutureCar(this.session);
        return Unit.INSTANCE;
    }
}

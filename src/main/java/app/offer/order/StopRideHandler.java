/*
 * Handles the reply to a stop-ride request. It runs the given callback first. Then, if the weakly
 * held rental presenter remains, it finishes the rental for the captured session with -1 and
 * NotifyRideFinished as the completion callback.
 */
package app.offer.order;

import app.api.ApiResult;
import com.yandex.mobile.drive.model.entity.Session;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopRideHandler extends Lambda implements Function1 {
    public final Function0 callback;
    public final WeakReference screenRef;
    public final Session session;

    public StopRideHandler(Function0 callback, WeakReference screenRef, Session session) {
        super(1);
        this.callback = callback;
        this.screenRef = screenRef;
        this.session = session;
    }

    @Override
    public Object invoke(Object result) {
        ApiResult it = (ApiResult) result;
        // The reply's content is ignored; success and failure take the same path.
        this.callback.invoke();
        RentalPresenter presenter = (RentalPresenter) this.screenRef.get();
        if (presenter != null) {
            presenter.finishRental(this.session, -1, NotifyRideFinished.instance);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs after the landings shown by ListLoadedHandler. If the rental presenter and its listener are
 * still reachable, the listener, which must be an ActiveRidePresenter, is put into loading state
 * for the handler's position. The current session is then fetched in every case, and
 * ResumeRideHandler receives the result.
 */
package app.offer.order;

import app.main.ActiveRidePresenter;
import app.api.CoreService;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshCallback extends Lambda implements Function0 {

    public final ListLoadedHandler owner;

    public RefreshCallback(ListLoadedHandler owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        RentalPresenter presenter = (RentalPresenter) this.owner.listRef.get();
        if (presenter != null) {
            WeakReference<RentalPresenter.RentalListener> listenerRef = presenter.listenerRef;
            if (listenerRef != null) {
                RentalPresenter.RentalListener listener = listenerRef.get();
                if (listener != null) {
                    int position = this.owner.position;
                    ((ActiveRidePresenter) listener).setLoadingState(true, position);
                }
            }
        }
        CoreService.fetchCurrentSession(CoreService.instance, false, new ResumeRideHandler(this), 1);
        return Unit.INSTANCE;
    }

}

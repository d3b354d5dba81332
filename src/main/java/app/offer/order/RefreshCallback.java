package app.offer.order;

import app.main.ActiveRideListener;
import app.main.MapPresenter;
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
        ActiveRidePresenter presenter = (ActiveRidePresenter) this.owner.listRef.get();
        if (presenter != null) {
            WeakReference<ActiveRideListener> listenerRef = presenter.listener;
            if (listenerRef != null) {
                ActiveRideListener listener = listenerRef.get();
                if (listener != null) {
                    int position = this.owner.position;
                    ((MapPresenter) listener).setLoadingState(true, position);
                }
            }
        }
        CoreService.fetchCurrentSession(CoreService.instance, false, new CurrentSessionCallback(this), 1);
        return Unit.INSTANCE;
    }

}

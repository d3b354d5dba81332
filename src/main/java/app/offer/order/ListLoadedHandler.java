/*
 * Handles a loaded landing list for a weakly held RentalPresenter. It first marks the listener
 * done, then shows the landings with a RefreshCallback that carries this handler's position. Each
 * step reads the weak reference again, so either step is skipped if the presenter has been
 * collected.
 */
package app.offer.order;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListLoadedHandler extends Lambda implements Function1 {

    public final WeakReference listRef;
    public final int position;

    public ListLoadedHandler(WeakReference weakReference, int position) {
        super(1);
        this.listRef = weakReference;
        this.position = position;
    }

    @Override
    public Object invoke(Object o1) {
        List landings = (List) o1;
        RentalPresenter view = (RentalPresenter) this.listRef.get();
        if (view != null) {
            RentalPresenter.notifyListenerDone(view);
        }
        RentalPresenter view2 = (RentalPresenter) this.listRef.get();
        if (view2 != null) {
            view2.showLanding(landings, null, null, null, new RefreshCallback(this));
        }
        return Unit.INSTANCE;
    }

}

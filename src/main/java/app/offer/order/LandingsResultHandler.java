/*
 * Receives a landings list and tells the weakly held rental presenter's listener it is done. It
 * then shows the landing step with an OpeningCarAction as its follow-up.
 */
package app.offer.order;

import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LandingsResultHandler extends Lambda implements Function1 {
    public final WeakReference reference;

    public LandingsResultHandler(WeakReference reference) {
        super(1);
        this.reference = reference;
    }

    @Override
    public Object invoke(Object result) {
        List landings = (List) result;
        RentalPresenter presenter = (RentalPresenter) this.reference.get();
        if (presenter != null) {
            RentalPresenter.notifyListenerDone(presenter);
        }
        // The reference is read again after the listener call; if it is empty by then, the landing
        // step is skipped.
        RentalPresenter presenter2 = (RentalPresenter) this.reference.get();
        if (presenter2 != null) {
            presenter2.showLanding(landings, null, null, null, new OpeningCarAction(this));
        }
        return Unit.INSTANCE;
    }
}

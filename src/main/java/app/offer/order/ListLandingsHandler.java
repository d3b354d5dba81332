/*
 * Holds a request's settings and flags. On receiving a landings list, it tells the weakly held
 * rental presenter's listener it is done and shows the landing step with a ListLandingsAction
 * follow-up. That action reads these final fields later to send the car actualize request, so they
 * keep their construction values.
 */
package app.offer.order;

import app.accept.AcceptancePresenter.AcceptanceStatus;
import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListLandingsHandler extends Lambda implements Function1 {
    public final WeakReference reference;
    /**
     * Message resource id used for the listener's loading state when the follow-up runs.
     */
    public final int requestId;
    public final AcceptanceStatus settings;
    public final Boolean skipChecks;
    public final Boolean notify;
    public final Boolean force;
    public final Boolean silent;

    public ListLandingsHandler(WeakReference reference, int requestId, AcceptanceStatus settings, Boolean skipChecks, Boolean notify, Boolean force, Boolean silent) {
        super(1);
        this.reference = reference;
        this.requestId = requestId;
        this.settings = settings;
        this.skipChecks = skipChecks;
        this.notify = notify;
        this.force = force;
        this.silent = silent;
    }

    @Override
    public Object invoke(Object result) {
        List landings = (List) result;
        RentalPresenter presenter = (RentalPresenter) this.reference.get();
        if (presenter != null) {
            RentalPresenter.notifyListenerDone(presenter);
        }
        // A second lookup; if the presenter is gone by now, the landing step is not shown.
        RentalPresenter presenter2 = (RentalPresenter) this.reference.get();
        if (presenter2 != null) {
            presenter2.showLanding(landings, null, null, null, new ListLandingsAction(this));
        }
        return Unit.INSTANCE;
    }
}

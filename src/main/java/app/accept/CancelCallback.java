/*
 * Passed by CancelAction to the listener's cancelRide; when invoked, it resolves the presenter
 * through that action's weak reference and uploads its photos with sendPhotos, doing nothing if
 * the presenter is gone.
 */
package app.accept;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelCallback extends Lambda implements Function0 {
    public final AcceptancePresenter.CancelAction cancelAction;

    public CancelCallback(AcceptancePresenter.CancelAction cancelAction) {
        super(0);
        this.cancelAction = cancelAction;
    }

    @Override
    public Object invoke() {
        AcceptancePresenter presenter = (AcceptancePresenter) cancelAction.reference.get();
        if (presenter != null) {
            AcceptancePresenter.sendPhotos(presenter);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import app.accept.AcceptancePresenter;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs before a ride cancelled for a missing certificate ends: the damage photos taken so far are
 * uploaded. Choice 0 comes from the terminal step, 1 from the options step; both hold the
 * acceptance presenter only through the step handler's weak reference.
 */
public final class CertificateChoice extends Lambda<Unit> implements Function0<Unit> {
    public final int choice;
    public final AcceptancePresenter.StepChangeHandler handler;

    public CertificateChoice(int choice, AcceptancePresenter.StepChangeHandler handler) {
        super(0);
        this.choice = choice;
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        AcceptancePresenter presenter = (AcceptancePresenter) ((WeakReference) this.handler.reference).get();
        if (presenter != null) {
            AcceptancePresenter.sendPhotos(presenter);
        }
        return Unit.INSTANCE;
    }
}

package app.fuel.station;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Typed counterpart of CancelDismissCallback. It clears cancelPending so requestCancel can act
 * again, then runs the wrapped dismiss action.
 */
public final class ProcessingDoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final FuelingPresenter presenter;
    public final Function0 onDismiss;

    public ProcessingDoneAction(FuelingPresenter fuelingPresenter, Function0 onDismiss) {
        super(0);
        this.presenter = fuelingPresenter;
        this.onDismiss = onDismiss;
    }

    @Override
    public Unit invoke() {
        this.presenter.cancelPending = false;
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}

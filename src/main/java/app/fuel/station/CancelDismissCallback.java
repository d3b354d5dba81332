/*
 * Second callback handed to cancelFueling. It clears cancelPending and then runs the wrapped
 * handler, which in requestCancel ends the fueling session.
 */
package app.fuel.station;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelDismissCallback extends Lambda implements Function0 {
    public final FuelingPresenter presenter;
    public final Function0 onDismiss;

    public CancelDismissCallback(FuelingPresenter presenter, Function0 onDismiss) {
        super(0);
        this.presenter = presenter;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        this.presenter.cancelPending = false;
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}

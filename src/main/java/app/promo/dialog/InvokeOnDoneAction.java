/*
 * Completion step of ShowDialogAction: it calls the onDone callback the NightDialog was built
 * with, and does nothing when that callback is null.
 */
package app.promo.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeOnDoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShowDialogAction owner;

    public InvokeOnDoneAction(ShowDialogAction showDialogAction) {
        super(0);
        this.owner = showDialogAction;
    }

    @Override
    public Unit invoke() {
        Function0 function0 = this.owner.onDone;
        if (function0 != null) {
            Unit unit = (Unit) function0.invoke();
        }
        return Unit.INSTANCE;
    }
}

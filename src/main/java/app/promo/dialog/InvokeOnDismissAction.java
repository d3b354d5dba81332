/*
 * Calls the onDone callback held by its PremiumDoneAction owner, if there is one, and returns
 * Unit. It does nothing else, so its effect is whatever that owner's onDone does.
 */
package app.promo.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeOnDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final PremiumDoneAction owner;

    public InvokeOnDismissAction(PremiumDoneAction premiumDoneAction) {
        super(0);
        this.owner = premiumDoneAction;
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

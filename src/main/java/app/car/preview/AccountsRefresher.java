/*
 * No-argument callback that forwards to the onAccounts callback of the owning ChangePaymentView
 * and returns Unit. It holds that owner strongly.
 */
package app.car.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountsRefresher extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        owner.getOnAccounts().invoke();
        return Unit.INSTANCE;
    }

    public AccountsRefresher(ChangePaymentView owner) {
        super(0);
        this.owner = owner;
    }

    public final ChangePaymentView owner;
}

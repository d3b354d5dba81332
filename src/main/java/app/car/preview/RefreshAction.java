/*
 * Zero-argument callback that tells its PaymentAccountView the accounts have changed and returns
 * Unit; the view is held strongly.
 */
package app.car.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {

    public final PaymentAccountView owner;

    public RefreshAction(PaymentAccountView owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        this.owner.notifyAccountsChanged();
        return Unit.INSTANCE;
    }
}

package app.car.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tap on the car card's payment row: hands the accounts and the chosen one to whoever opens the
 * account picker (PaymentAccountView.onAccounts).
 */
public final class PaymentAccountTapAction extends Lambda<Unit> implements Function0<Unit> {
    public final PaymentAccountView view;

    public PaymentAccountTapAction(PaymentAccountView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Unit invoke() {
        view.notifyAccountsChanged();
        return Unit.INSTANCE;
    }
}

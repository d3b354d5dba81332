/*
 * Opens the card payment screen for the debt captured when refresh built this action, but only if
 * the screen and its activity still exist. The debt may be null; it is passed on together with
 * NoOpAction.
 */
package app.settings.account;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;
import app.card.bind.NoOpAction;
import app.card.bind.PayCardScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentAction extends Lambda implements Function0 {
    public final Double $debt;
    public final WeakReference $ref;

    public PaymentAction(WeakReference ref, Double debt) {
        super(0);
        this.$ref = ref;
        this.$debt = debt;
    }

    @Override
    public Object invoke() {
        ScreenActivity activity;
        BaseScreen screen = (BaseScreen) this.$ref.get();
        if (!(screen == null || (activity = screen.getActivity()) == null)) {
            activity.showScreen((BaseScreen) new PayCardScreen(activity, this.$debt, NoOpAction.INSTANCE), true);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Starts a payment with cardId from PayCardScreen. It puts the pay button into its loading state,
 * then asks Wallet to pay, and PayFailureHandler handles the reply.
 */
package app.card.bind;

import app.ViewIds;
import app.accounts.Wallet;

import com.yandex.mobile.drive.screens.card.PayAction;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayStartAction extends Lambda implements Function0 {
    public final PayCardScreen screen;
    public final String cardId;

    public PayStartAction(PayCardScreen screen, String cardId) {
        super(0);
        this.screen = screen;
        this.cardId = cardId;
    }

    @Override
    public Object invoke() {
        PayCardScreen screen = this.screen;
        String cardId = this.cardId;
        ((PayAction) screen.view.findViewById(ViewIds.pay)).setLoading(true);
        // The reply handler holds the screen only weakly, while this action keeps a strong
        // reference as long as it stays attached to the button.
        WeakReference reference = new WeakReference<>(screen);
        Wallet.INSTANCE.payWithCard(cardId, new PayFailureHandler(reference));
        return Unit.INSTANCE;
    }
}

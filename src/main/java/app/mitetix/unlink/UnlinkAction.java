/*
 * Starts unlinking the owner's card. It shows the screen's shimmer, then sends the Unlink action
 * with the card number and hands the reply to UnlinkCallback, which hides the shimmer again.
 */
package app.mitetix.unlink;

import app.api.ApiConfig;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnlinkAction extends Lambda implements Function0 {
    public final UnlinkOwner owner;

    public UnlinkAction(UnlinkOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The callback gets only a weak reference to the screen, so a late reply does not keep it
        // alive.
        WeakReference reference = new WeakReference<>(owner.screen);
        owner.screen.showShimmer();
        ApiConfig.INSTANCE.manageMitetix(owner.cardNumber, ApiConfig.CarAction.Unlink, new UnlinkCallback(this, reference));
        return Unit.INSTANCE;
    }
}

/*
 * Receives the result of the status request started in MitetixScreen.onStart and picks the state
 * to draw. The shimmer is hidden first in every case. A null status, a null mitetix or a null card
 * number leads to showIdleState, and any card number leads to showCard. If the weakly held screen
 * has been collected, the result is ignored.
 */
package app.mitetix.unlink;

import com.yandex.mobile.drive.model.entity.MitetixStatus;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MitetixStatusHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final WeakReference $ref;

    public MitetixStatusHandler(WeakReference weakReference) {
        super(1);
        this.$ref = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        MitetixStatus mitetixStatus = (MitetixStatus) obj;
        MitetixScreen mitetixScreen = (MitetixScreen) this.$ref.get();
        if (mitetixScreen != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mitetixScreen, "ref.get() ?: return@mitetixStatus");
            MitetixScreen.hideShimmer(mitetixScreen);
            MitetixStatus.Mitetix mitetix;
            String cardNumber;
            if (mitetixStatus != null && (mitetix = mitetixStatus.mitetix) != null) {
                cardNumber = mitetix.cardNumber;
            } else {
                cardNumber = null;
            }
            if (cardNumber == null) {
                MitetixScreen.showIdleState(mitetixScreen, mitetixStatus);
            } else {
                mitetixScreen.showCard(mitetixStatus, cardNumber);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

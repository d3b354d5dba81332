/*
 * A shared two-argument callback that takes a landing button action and its dialog. It rejects
 * either argument when null with a NullPointerException and otherwise does nothing. showLandings
 * passes it in the slot after the real button handler when showing a landing, so that slot
 * produces no reaction.
 */
package app.offer.order;

import app.overlay.FadeOverlayView;
import app.quarenor.LandingInfo.CommonLanding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpPairHandler extends Lambda implements Function2 {

    public static final NoOpPairHandler instance = new NoOpPairHandler();

    public NoOpPairHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        CommonLanding.ButtonActionType actionType = (CommonLanding.ButtonActionType) o1;
        FadeOverlayView warningDialog = (FadeOverlayView) o2;
        if (actionType == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        if (warningDialog == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Shared stateless two-argument handler that checks a button action and a FadeOverlayView for null
 * and does nothing else, returning Unit. IntroScreenHost substitutes it for onClose when the
 * default-argument bridge has mask bit 8 set.
 */
package app.quarenor;

import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.overlay.FadeOverlayView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultEventHandler extends Lambda implements Function2 {
    public static final DefaultEventHandler INSTANCE = new DefaultEventHandler();

    public DefaultEventHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ButtonActionType buttonActionType = (ButtonActionType) obj;
        FadeOverlayView fadeOverlayView = (FadeOverlayView) obj2;
        // A null argument throws through Intrinsics, naming the parameter by position; a non-null
        // pair is simply accepted.
        if (buttonActionType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (fadeOverlayView != null) {
            return Unit.INSTANCE;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        }
    }
}

/*
 * Shared stateless handler that checks a button action and a FadeOverlayView for null, then
 * ignores both and returns Unit. showNext passes it as onClose for every queued landing, so
 * closing a common dialog reports nothing and does not advance the queue by this route.
 */
package app.quarenor;

import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.overlay.FadeOverlayView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpActionHandler extends Lambda implements Function2 {
    public static final NoOpActionHandler INSTANCE = new NoOpActionHandler();

    public NoOpActionHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ButtonActionType buttonActionType = (ButtonActionType) obj;
        FadeOverlayView fadeOverlayView = (FadeOverlayView) obj2;
        // A null action or dialog throws, naming the parameter by position.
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

/*
 * Shared stateless handler that ignores a non-null button action and dialog and returns Unit.
 * showSilently uses it as the event for the whole queue, so each CommonDialog's button action is
 * dropped and only the continuation chained after it moves to the next landing.
 */
package app.quarenor;

import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.overlay.FadeOverlayView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpEventHandler extends Lambda implements Function2 {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    public NoOpEventHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ButtonActionType buttonActionType = (ButtonActionType) obj;
        FadeOverlayView fadeOverlayView = (FadeOverlayView) obj2;
        // A null action or dialog still throws, naming the parameter by position.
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

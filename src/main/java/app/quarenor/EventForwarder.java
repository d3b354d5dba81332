/*
 * Passes a non-null button action and dialog straight to the wrapped delegate and returns Unit,
 * adding only null checks that throw naming "action" or "dialog". IntroScreenHost wraps onClose in
 * it for a CommonDialog.
 */
package app.quarenor;

import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.overlay.FadeOverlayView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EventForwarder extends Lambda implements Function2 {
    public final Function2 delegate;

    public EventForwarder(Function2 delegate) {
        super(2);
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ButtonActionType buttonActionType = (ButtonActionType) obj;
        FadeOverlayView fadeOverlayView = (FadeOverlayView) obj2;
        if (buttonActionType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        } else if (fadeOverlayView != null) {
            // Unlike EventDialogAction, no continuation runs here, so a forwarded close does not
            // by itself advance to the next landing.
            this.delegate.invoke(buttonActionType, fadeOverlayView);
            return Unit.INSTANCE;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dialog");
            throw null;
        }
    }
}

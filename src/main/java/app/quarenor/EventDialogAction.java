/*
 * Chains a two-argument event handler with a continuation, so the next step only starts after the
 * event handler has returned. IntroScreenHost gives it to a CommonDialog, with next advancing to
 * the following landing.
 */
package app.quarenor;

import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.overlay.FadeOverlayView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EventDialogAction extends Lambda implements Function2 {
    public final Function2 event;
    public final Function0 next;

    public EventDialogAction(Function2 event, Function0 next) {
        super(2);
        this.event = event;
        this.next = next;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ButtonActionType buttonActionType = (ButtonActionType) obj;
        FadeOverlayView fadeOverlayView = (FadeOverlayView) obj2;
        // A null action or dialog throws before either callback runs.
        if (buttonActionType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        } else if (fadeOverlayView != null) {
            // If event throws, next is never reached, so the queue of landings stops at this
            // dialog.
            this.event.invoke(buttonActionType, fadeOverlayView);
            this.next.invoke();
            return Unit.INSTANCE;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dialog");
            throw null;
        }
    }
}

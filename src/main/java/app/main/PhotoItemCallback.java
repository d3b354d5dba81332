/*
 * Two-argument callback for a landing button. It receives the action type and the overlay view,
 * then passes the type and the captured session to the presenter's landing action handler.
 */
package app.main;

import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.overlay.FadeOverlayView;

import unnamed.NoOpAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoItemCallback extends Lambda implements Function2 {
    public final LandingsListCallback owner;

    public PhotoItemCallback(LandingsListCallback callback) {
        super(2);
        this.owner = callback;
    }

    @Override
    public Object invoke(Object first, Object second) {
        ButtonActionType type = (ButtonActionType) first;
        FadeOverlayView overlay = (FadeOverlayView) second;
        // A null type throws before the handler is called; NoOpAction's three constants fill the
        // remaining handler arguments.
        if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        } else {
            LandingsListCallback callback = this.owner;
            callback.presenter.landingsBinder.handleAction(type, callback.session,
                    NoOpAction.FIRST, NoOpAction.SECOND, NoOpAction.THIRD);
            return Unit.INSTANCE;
        }
    }
}

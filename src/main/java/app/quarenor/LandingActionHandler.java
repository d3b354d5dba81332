/*
 * Turns a tapped landing button into its effect, using the held screen's activity for anything
 * that opens UI. handleAction switches on the button's action type: Support opens the support
 * menu, and Pay opens a card payment screen for the session's debt. Cancel runs the cancel
 * callback, and every other type, including Close and Continue, runs nextLanding. Callers supply
 * the follow-up steps as callbacks, and repeat runs only through the payment screen's success
 * callback.
 */
package app.quarenor;

import app.ScreenActivity;
import app.card.bind.PayCardScreen;
import app.screens.doc.BaseScreen;
import app.support.chat.ChatScreenFactory;
import app.ui.util.PriceFormat;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LandingActionHandler {
    public final BaseScreen screen;

    public LandingActionHandler(BaseScreen baseScreen) {
        if (baseScreen == null) {
            Intrinsics.checkNotNullParameter(null, "screen");
            throw null;
        }
        this.screen = baseScreen;
    }

    /**
     * All three callbacks must be non-null even when the chosen branch uses none of them; only
     * session may be null.
     */
    public final void handleAction(LandingInfo.CommonLanding.ButtonActionType actionType, Session session, Function0<Unit> nextLanding, final Function0<Unit> repeat, Function0<Unit> cancel) {
        if (actionType == null) {
            Intrinsics.checkNotNullParameter(null, "actionType");
            throw null;
        }
        if (nextLanding == null) {
            Intrinsics.checkNotNullParameter(null, "nextLanding");
            throw null;
        }
        if (repeat == null) {
            Intrinsics.checkNotNullParameter(null, "repeat");
            throw null;
        }
        if (cancel == null) {
            Intrinsics.checkNotNullParameter(null, "cancel");
            throw null;
        }
        switch (actionType) {
            case Support:
                ScreenActivity activity = this.screen.getActivity();
                // If no activity is attached to the screen, the tap does nothing.
                if (activity != null) {
                    new ChatScreenFactory(activity).showSupportMenu(true);
                    return;
                }
                return;
            case Pay:
                // Without a session nothing is paid, and the flow moves on to the next landing
                // instead.
                if (session != null) {
                    // After a successful payment the landing is shown again.
                    Function0<Unit> paySuccess = new Function0<Unit>() {
                        @Override // kotlin.jvm.functions.Function0
                        public Unit invoke() {
                            repeat.invoke();
                            return Unit.INSTANCE;
                        }
                    };
                    // The session's debt is held in cents and is converted to units before
                    // PayCardScreen receives it as a boxed Double.
                    double centsToUnits = PriceFormat.centsToUnits(session.getDebt());
                    ScreenActivity payActivity = this.screen.getActivity();
                    // If the screen has lost its activity, neither the payment screen nor any
                    // callback runs.
                    if (payActivity != null) {
                        payActivity.showScreen(new PayCardScreen(payActivity, Double.valueOf(centsToUnits), paySuccess), true);
                        return;
                    }
                    return;
                }
                nextLanding.invoke();
                return;
            case Cancel:
                cancel.invoke();
                return;
            // Close, Continue and any constant added later land here.
            default:
                nextLanding.invoke();
                return;
        }
    }
}

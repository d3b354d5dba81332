/*
 * No-argument action that first runs the PayCardScreen's onDone callback. It then asks the
 * screen's activity, if one is attached, to pop the screen, passing true.
 */
package app.card.bind;

import app.ScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardScreenRefreshAction extends Lambda implements Function0 {
    public final PayCardScreen screen;

    public CardScreenRefreshAction(PayCardScreen screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public Object invoke() {
        screen.onDone.invoke();
        ScreenActivity activity = screen.getActivity();
        if (activity != null) {
            activity.popScreen(true);
        }
        return Unit.INSTANCE;
    }
}

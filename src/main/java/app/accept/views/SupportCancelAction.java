package app.accept.views;

import app.ScreenActivity;
import app.support.chat.ChatScreenFactory;
import n1.Unit;
import n1.w.b.Function0;
import n1.w.c.Lambda;

/**
 * Stateless shared action that opens the support menu on the current screen.
 */
public final class SupportCancelAction
extends Lambda
implements Function0 {
    public static final SupportCancelAction INSTANCE = new SupportCancelAction();

    @Override
    public Object invoke() {
        ScreenActivity screenActivity = ScreenActivity.holder.current();
        // Nothing happens when no screen activity is current.
        if (screenActivity != null) {
            new ChatScreenFactory(screenActivity).showSupportMenu(true);
        }
        return Unit.INSTANCE;
    }

    public SupportCancelAction() {
        super(0);
    }
}

/*
 * Opens the support menu through ChatScreenFactory on the current ScreenActivity, passing true.
 * When no activity is current, nothing happens. SupportButtonsView attaches it to its support
 * button.
 */
package app.accept.views;

import app.ScreenActivity;
import app.support.chat.ChatScreenFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportCancelAction
extends Lambda
implements Function0 {
    public static final SupportCancelAction INSTANCE = new SupportCancelAction();

    @Override
    public Object invoke() {
        ScreenActivity screenActivity = ScreenActivity.holder.getCurrent();
        if (screenActivity != null) {
            new ChatScreenFactory(screenActivity).showSupportMenu(true);
        }
        return Unit.INSTANCE;
    }

    public SupportCancelAction() {
        super(0);
    }
}

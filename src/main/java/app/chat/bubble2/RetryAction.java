/*
 * Retry action. When invoked, it gets the ChatScreen from the RetryHolder's ref and, if the screen
 * still exists, calls loadMessages to reload the chat.
 */
package app.chat.bubble2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        ChatScreen chatScreen = (ChatScreen) this.$holder.ref.get();
        if (chatScreen != null) {
            chatScreen.loadMessages();
        }

        return Unit.INSTANCE;
    }

    public RetryAction(RetryHolder holder) {
        super(0);
        this.$holder = holder;
    }

    public final RetryHolder $holder;
}

/*
 * Runs on a two-argument result callback. When the Boolean result is true and the ChatScreen in
 * the ResultHolder's ref still exists, it passes the Intent to ChatScreen.sendIntentAction.
 * Otherwise it does nothing.
 */
package app.chat.bubble2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityResultCallback extends Lambda implements Function2 {
    @Override
    public Object invoke(Object result, Object data) {
        boolean ok = (Boolean) result;
        Intent intent = (Intent) data;
        if (ok) {
            // If the screen is gone by the time the result arrives, ref.get() returns null and
            // nothing is sent.
            ChatScreen chatScreen = (ChatScreen) this.$holder.ref.get();
            if (chatScreen != null) {
                ChatScreen.sendIntentAction(chatScreen, intent);
            }
        }

        return Unit.INSTANCE;
    }

    public ActivityResultCallback(ResultHolder holder) {
        super(2);
        this.$holder = holder;
    }

    public final ResultHolder $holder;
}

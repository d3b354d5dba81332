/*
 * Reload action that ChatRefresher passes to showReload. It gets the ChatScreen from a
 * WeakReference and, if the screen still exists, sets the actions bar to Load and calls
 * loadMessages.
 */
package app.chat.bubble2;

import com.yandex.mobile.drive.view.Actions;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final
class ShowErrorAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        ChatScreen screen = (ChatScreen) this.$ref.get();
        if (screen == null) {
            return Unit.INSTANCE;
        } else {
            ChatScreen s = screen;
            // The bar shows Load before the request starts.
            s.setActionsState(Actions.State.Load);
            s.loadMessages();
            return Unit.INSTANCE;
        }
    }

    public ShowErrorAction(WeakReference ref) {
        super(0);
        this.$ref = ref;
    }

    public final WeakReference $ref;
}

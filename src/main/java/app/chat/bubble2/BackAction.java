/*
 * Handles back navigation. When invoked, it reads the screen from a WeakReference and, if both the
 * screen and its activity still exist, pops the activity's current screen with popScreen(true).
 */
package app.chat.bubble2;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // The reference must hold a ClosableChatScreen, otherwise this cast throws.
        BaseScreen screen = (ClosableChatScreen) this.$ref.get();
        // A cleared reference means the screen was collected, and the call then does nothing.
        if (screen != null) {
            ScreenActivity activity = screen.getActivity();
            if (activity != null) {
                activity.popScreen(true);
            }
        }

        return Unit.INSTANCE;
    }

    public BackAction(WeakReference ref) {
        super(0);
        this.$ref = ref;
    }

    public final WeakReference $ref;
}

package app.main;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the session load that WelcomeStartupCallback starts after a silent token refresh. That
 * path never ran the background animation, so when no session comes back (the view already shows
 * the error state) the background and logo fade in under it. It holds the screen only through the
 * startup callback's weak reference.
 */
public final class WeakScreenCallback extends Lambda implements Function1 {
    public final WeakReference $ref;

    public WeakScreenCallback(WelcomeScreen.WelcomeStartupCallback startup) {
        super(1);
        this.$ref = startup.$ref;
    }

    @Override
    public Object invoke(Object loaded) {
        if (!(Boolean) loaded) {
            WelcomeScreen screen = (WelcomeScreen) this.$ref.get();
            if (screen != null && screen.welcomeView != null) {
                screen.welcomeView.fadeInBackground();
            }
        }
        return Unit.INSTANCE;
    }
}

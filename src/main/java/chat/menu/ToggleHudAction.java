/*
 * Subscribed to the toolbar back handler in back-arrow mode. Each event pops the current screen
 * from the navigator's activity, and does nothing while that activity is null.
 */
package chat.menu;

import app.ScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleHudAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final ChatPresenter presenter;

    public ToggleHudAction(ChatPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override public Unit invoke(Unit it) {
        final ScreenActivity container = ((app.support.chat.ChatPresenter) presenter.navigator).activity;
        if (container != null) container.popScreen(true);
        return Unit.INSTANCE;
    }
}

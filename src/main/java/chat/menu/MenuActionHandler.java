/*
 * Menu callback that ChatPresenter sets in menu mode. Support and FAQ items open their own URL
 * through the navigator, and LogoutItem.INSTANCE opens the home screen. Any other item, including
 * a LogoutItem other than INSTANCE, does nothing.
 */
package chat.menu;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuActionHandler extends Lambda<Unit> implements Function1<MenuContract.MenuItem, Unit> {
    public final ChatPresenter presenter;

    public MenuActionHandler(ChatPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override public Unit invoke(MenuContract.MenuItem item) {
        // The navigator must be the support chat presenter, or these casts throw.
        if (item instanceof MenuContract.MenuItem.SupportItem) {
            ((app.support.chat.ChatPresenter) presenter.navigator).openUrl(
                    ((MenuContract.MenuItem.SupportItem) item).supportUrl
            );
        } else if (item instanceof MenuContract.MenuItem.FaqItem) {
            ((app.support.chat.ChatPresenter) presenter.navigator).openUrl(
                    ((MenuContract.MenuItem.FaqItem) item).faqUrl
            );
        } else if (Intrinsics.areEqual(item, MenuContract.MenuItem.LogoutItem.INSTANCE)) {
            ((app.support.chat.ChatPresenter) presenter.navigator).openHome();
        }
        return Unit.INSTANCE;
    }
}

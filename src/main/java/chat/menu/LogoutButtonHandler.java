/*
 * Click handler for the warning-coloured logout button in updateMenu's dialog. Each click passes
 * the stored logout item to onSelected, and from there MenuActionHandler opens the home screen.
 */
package chat.menu;

import app.location.ui.Actionable;

import com.yandex.mobile.drive.view.AlertButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LogoutButtonHandler extends Lambda<Unit> implements Function2<Actionable, AlertButtonView, Unit> {
    public final MenuContract.MenuItem item;
    public final Function1 onSelected;

    public LogoutButtonHandler(MenuContract.MenuItem item, ChatView chatView, Function1 onSelected) {
        super(2);
        this.item = item;
        this.onSelected = onSelected;
    }

    @Override public Unit invoke(Actionable actionable, AlertButtonView view) {
        onSelected.invoke(item);
        return Unit.INSTANCE;
    }
}

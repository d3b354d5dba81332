/*
 * Account callback from ChatPresenter.onBind. It stores the received UserData on the ChatView, and
 * updateMenu shows that data as the menu header on the next click, or no header if it is null.
 */
package chat.menu;

import app.accounts.UserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HeaderLoadHandler extends Lambda<Unit> implements Function2<UserData, Exception, Unit> {
    public final MenuContract view;

    public HeaderLoadHandler(MenuContract view) {
        super(2);
        this.view = view;
    }

    @Override public Unit invoke(UserData data, Exception exception) {
        ((ChatView) view).profile = data;
        return Unit.INSTANCE;
    }
}

/*
 * One-argument handlers bound to a ChatsPresenter, each casting the presenter's navigator to
 * ChatRouter and acting through it. Kind 0 dials the support phone, kind 1 opens the support
 * survey link, kind 2 shows a new chat screen and kind 3 navigates back. The argument is only
 * checked to be non-null and is otherwise ignored. Steps that need the router's screen are skipped
 * when no screen is attached.
 */
package unnamed;

import android.net.Uri;
import app.ScreenActivity;
import ui.chats.header.ChatNavigator;
import ui.chats.header.ChatsPresenter;
import app.drive.common.SupportHelper;
import app.keys.LinkOpener;
import app.support.chat.ChatRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MailLinkLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    /**
     * target must be a ChatsPresenter whose navigator is a ChatRouter, or the cast fails when
     * invoke runs.
     */
    public MailLinkLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke(Object it) {
        switch (this.kind) {
            case 2:
                // A null argument makes checkNotNullParameter throw under the name "it", so the
                // router is never reached for null.
                if (it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ChatsPresenter chatsPresenter = (ChatsPresenter) this.target;
                ChatRouter chatRouter = (ChatRouter) chatsPresenter.navigator;
                ScreenActivity screen = chatRouter.screen;
                if (screen != null) {
                    // The chat is built from the current screen and then shown on that same
                    // screen.
                    screen.showScreen(chatRouter.createChat(screen, null), true);
                }
                return Unit.INSTANCE;
            case 0:
                if (it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ChatNavigator chatNavigator = ((ChatsPresenter) this.target).navigator;
                String phone = SupportHelper.INSTANCE.getSupportPhone();
                ((ChatRouter) chatNavigator).dialPhone(phone);
                return Unit.INSTANCE;
            case 1:
                if (it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ChatNavigator chatNavigator2 = ((ChatsPresenter) this.target).navigator;
                Uri uri = SupportHelper.INSTANCE.getSupportSurveyUri();
                ChatRouter chatRouter3 = (ChatRouter) chatNavigator2;
                // A missing survey URI throws through checkNotNullParameter under the name
                // "mailto" before the screen is checked.
                if (uri == null) {
                    Intrinsics.checkNotNullParameter(null, "mailto");
                    throw null;
                }
                ScreenActivity screen3 = chatRouter3.screen;
                if (screen3 != null) {
                    LinkOpener.openUrl(screen3, uri, true);
                }
                return Unit.INSTANCE;
            case 3:
                if (it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ChatsPresenter chatsPresenter2 = (ChatsPresenter) this.target;
                ChatRouter chatRouter4 = (ChatRouter) chatsPresenter2.navigator;
                ScreenActivity screen4 = chatRouter4.screen;
                if (screen4 != null) {
                    screen4.navigateBack(true);
                }
                return Unit.INSTANCE;
            // Kinds other than 0 to 3 throw NullPointerException.
            default: throw null;
        }
    }
}

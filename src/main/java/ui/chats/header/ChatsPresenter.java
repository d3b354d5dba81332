package ui.chats.header;

import app.ScreenActivity;
import app.resources.ChatInfo;
import app.support.chat.ChatRouter;
import kotlin.Unit;
import unnamed.MailLinkLambda;

/**
 * Joins the chat list's taps to the navigator: a chat opens its screen, the new-chat button opens
 * a new chat, call dials support, email opens the support survey and the toolbar goes back.
 */
public final class ChatsPresenter {
    public final ChatNavigator navigator;

    public ChatsPresenter(ChatNavigator navigator) {
        this.navigator = navigator;
    }

    public final void bind(ChatsView view) {
        view.getChatClicks().subscribe(chat -> {
            openChat(chat);
            return Unit.INSTANCE;
        });
        view.getCreateChatClicks().subscribe((kotlin.jvm.functions.Function1) new MailLinkLambda(2, this));
        view.getCallClicks().subscribe((kotlin.jvm.functions.Function1) new MailLinkLambda(0, this));
        view.getEmailClicks().subscribe((kotlin.jvm.functions.Function1) new MailLinkLambda(1, this));
        view.getToolbarNavigation().subscribe((kotlin.jvm.functions.Function1) new MailLinkLambda(3, this));
    }

    /** Opens the chat's screen over the list; nothing happens once the activity is gone. */
    public final void openChat(ChatInfo chat) {
        ChatRouter router = (ChatRouter) navigator;
        ScreenActivity screen = router.screen;
        if (screen != null) {
            screen.showScreen(router.createChat(screen, chat), true);
        }
    }
}

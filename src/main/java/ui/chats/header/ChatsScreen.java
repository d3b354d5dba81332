/*
 * Inflates the chats layout, wraps it in a ChatListHeader and binds the presenter to that header's
 * taps. The user's ChatMessageSender2 comes from the dependencies. bind and unbind form a pair:
 * bind registers the update listener and starts polling, and unbind removes the listener and
 * cancels the sender's throttler.
 */
package ui.chats.header;

import android.view.LayoutInflater;
import android.view.View;

import app.ScreenActivity;
import app.chat.queue.ChatDependencies;
import app.chat.queue.ChatMessageSender2;
import app.screens.doc.BaseScreen;
import app.support.chat.ChatRouter;
import com.yandex.mobile.drive.R;
import d.a.a.a.j.user.UserId;

/**
 * The user's support chats (ChatScreenFactory's support menu, UserOptionsCallback): the list is
 * polled through the user's ChatMessageSender2 while the screen is shown, and a tap opens a chat
 * through the router.
 */
public final class ChatsScreen extends BaseScreen {
    public final View view;
    public final ChatsView header;
    public final ChatsPresenter presenter;
    public final ChatMessageSender2 sender;
    public final ChatsUpdateListener listener;

    public ChatsScreen(ScreenActivity activity, ChatNavigator navigator, ChatDependencies chatsServiceProvider, UserId userId) {
        super(activity);
        this.view = LayoutInflater.from(activity).inflate(R.layout.screen_chats, activity.getContainer(), false);
        this.header = new ChatListHeader(view);
        this.presenter = new ChatsPresenter(navigator);
        this.sender = chatsServiceProvider.getChatMessageSender(userId);
        this.listener = new ChatsUpdateListener(this);
        // ChatsPresenter.openChat reads the router's screen to show chats over this activity, so
        // the screen must be set before the taps are bound.
        if (navigator instanceof ChatRouter) {
            ((ChatRouter) navigator).screen = activity;
        }
        presenter.bind(header);
    }

    @Override
    public View getView() {
        return view;
    }

    public final ChatsView getHeader() {
        return header;
    }

    @Override
    public void bind() {
        sender.listeners.addIfAbsent(listener);
        sender.startPolling();
    }

    @Override
    public void unbind() {
        // Once the listener is removed, list updates no longer reach the header while the screen
        // is hidden.
        sender.listeners.remove(listener);
        sender.throttler.cancel();
    }
}

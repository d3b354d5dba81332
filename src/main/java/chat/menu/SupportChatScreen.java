/*
 * Opens the common chat screen on the support chat. The constructor passes the activity,
 * navigation, service, media, user and order arguments to ChatScreenImpl unchanged, and supplies
 * the chat itself.
 */
package chat.menu;

import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.chat.queue.ChatDependencies;
import app.media.loading.MediaSource;
import app.resources.ChatId;
import app.resources.ChatInfo;
import app.trips.service.loader.TripsServiceLocator;
import d.a.a.a.j.user.UserId;

/**
 * The support chat (ChatScreenFactory's simple screen): the chat screen on the support chat
 * (ChatId.supportIntro), the one every user has.
 */
public final class SupportChatScreen extends ChatScreenImpl {
    public SupportChatScreen(ScreenActivity activity, ChatActions navigator, ChatDependencies chatsServiceProvider,
                             TripsServiceLocator tripsServiceProvider, MediaSource creditCardIconProvider,
                             Session.UserDetails userDetails, UserId userId, String orderId, boolean closeable) {
        // Only the chat id is filled in this ChatInfo; its other five arguments are null or zero.
        super(activity, navigator, chatsServiceProvider, tripsServiceProvider, creditCardIconProvider,
                new ChatInfo(ChatId.Companion.getSupportIntro(), null, null, 0, 0, null),
                userDetails, userId, orderId, closeable);
    }
}

/*
 * Builds and runs one chat screen. The constructor resolves the chat's info and session from the
 * per-user message sender, inflates the chat layout, and wires a ChatView and a ChatPresenter to
 * loaders keyed by the same chat id. onStart binds the presenter to that view; onStop unbinds it
 * and then stops the session. Every field is final and set in the constructor, so the lifecycle
 * calls always see a complete screen.
 */
package chat.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.chat.queue.ChatDependencies;
import app.chat.queue.ChatMessageSender2;
import app.chat.queue.ChatSession;
import app.media.loading.MediaSource;
import app.offer.order.OrderMarker;
import app.resources.ChatId;
import app.resources.ChatInfo;
import app.screens.doc.BaseScreen;
import app.trips.service.loader.TripsServiceLocator;
import d.a.a.a.j.user.UserId;
import kotlin.jvm.internal.Intrinsics;

/**
 * The screen of one support chat: its messages, its input and its menu (ChatView), driven by
 * ChatPresenter over the chat's session. Without a ChatInfo it opens a new chat under a fresh id.
 * A closeable screen shows a back button instead of the menu. The view is bound while the screen
 * is shown, and the session polls only then.
 */
public class ChatScreenImpl extends BaseScreen implements OrderMarker {
    public final ChatActions navigator;
    public final ChatDependencies chatsServiceProvider;
    public final TripsServiceLocator tripsServiceProvider;
    public final MediaSource creditCardIconProvider;
    public final Session.UserDetails userDetails;
    public final UserId userId;
    /** The trip the chat is about, or null. */
    public final String orderId;
    public final boolean closeable;
    public final ChatInfo chatInfo;
    public final ChatSession session;
    public final ChatView chatView;
    public final ChatPresenter presenter;
    public final View view;

    public ChatScreenImpl(ScreenActivity activity, ChatActions navigator, ChatDependencies chatsServiceProvider,
                          TripsServiceLocator tripsServiceProvider, MediaSource creditCardIconProvider, ChatInfo chatInfo,
                          Session.UserDetails userDetails, UserId userId, String orderId, boolean closeable) {
        super(activity);
        // Only navigator, chatsServiceProvider, tripsServiceProvider and userId are checked; each
        // check throws an exception naming the parameter, while the other arguments may be null.
        if (navigator == null) {
            Intrinsics.checkNotNullParameter(null, "navigator");
            throw null;
        }
        if (chatsServiceProvider == null) {
            Intrinsics.checkNotNullParameter(null, "chatsServiceProvider");
            throw null;
        }
        if (tripsServiceProvider == null) {
            Intrinsics.checkNotNullParameter(null, "tripsServiceProvider");
            throw null;
        }
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        this.navigator = navigator;
        this.chatsServiceProvider = chatsServiceProvider;
        this.tripsServiceProvider = tripsServiceProvider;
        this.creditCardIconProvider = creditCardIconProvider;
        this.userDetails = userDetails;
        this.userId = userId;
        this.orderId = orderId;
        this.closeable = closeable;

        ChatMessageSender2 sender = chatsServiceProvider.getChatMessageSender(userId);
        // With no chatInfo given, a new ChatInfo is built from the generator's next id, with zero
        // or null in its other fields; from here on the resolved info is used, not the argument.
        ChatInfo info = chatInfo != null ? chatInfo : new ChatInfo(sender.chatIdGenerator.nextId(), null, null, 0, 0, null);
        this.chatInfo = info;
        // The session is obtained by sending the resolved info; it is the same session the
        // presenter drives and that onStop stops.
        this.session = sender.sendMessage(info);
        ChatId chatId = info.chatId;

        // Inflated with the activity container as parent for layout parameters but not attached
        // (false); getView hands this view to the caller.
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.view_chat, activity.getContainer(), false);
        this.view = root;
        // The flag chatInfo == null tests the original argument, so it is true only for a chat
        // created above; the dialog factory is a method reference, so dialogs are fetched from the
        // activity when needed.
        this.chatView = new ChatView(root, sender.getProgressTracker(chatId), chatsServiceProvider.createResourceLoader(chatId),
                tripsServiceProvider.tripStorage(userId), creditCardIconProvider, tripsServiceProvider.getTripLoader(), userId,
                orderId, chatInfo == null, activity::getAlertDialog);
        // The presenter receives this screen itself, plus closeable, next to the session and a
        // media loader for the same chat id.
        this.presenter = new ChatPresenter(activity.getResources(), userDetails, session,
                chatsServiceProvider.createMediaFileLoader(chatId), navigator, this, closeable);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.bind(chatView);
    }

    @Override
    public void onStop() {
        // The presenter is unbound before the session stops, and super.onStop runs last.
        presenter.unbind();
        session.stop();
        super.onStop();
    }
}

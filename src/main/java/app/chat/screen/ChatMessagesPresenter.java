/*
 * Presents a chat's message list. It holds the chat session, the media file loader, the navigator
 * and the loading overlay, and on bind connects each event source of ChatScreenView to a small
 * listener class that keeps a reference back to it. Those listeners act only through these four
 * fields. On unbind, and on a back press that closes the loading overlay, every media file load is
 * cancelled.
 */
package app.chat.screen;

import android.view.View;
import app.ScreenActivity;
import d.a.a.a.ids.binding.ViewBinding;
import app.chat.queue.ChatSession;
import app.offer.order.OrderMarker;
import app.location.ui.Validatable;
import app.media.loading.MediaFileLoader;
import app.screens.doc.BaseScreen;
import chat.menu.ChatActions;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessagesPresenter extends ViewBinding implements Validatable {
    public final ChatSession chatMessagingService;
    public final MediaFileLoader mediaFileLoader;
    public final ChatActions navigator;
    public final OrderMarker hudManager;

    /**
     * Each dependency is checked for null in parameter order before any field is assigned.
     */
    public ChatMessagesPresenter(ChatSession chatMessagingService, MediaFileLoader mediaFileLoader, ChatActions navigator, OrderMarker hudManager) {
        if (chatMessagingService == null) {
            Intrinsics.checkNotNullParameter(null, "chatMessagingService");
            throw null;
        } else if (mediaFileLoader == null) {
            Intrinsics.checkNotNullParameter(null, "mediaFileLoader");
            throw null;
        } else if (navigator == null) {
            Intrinsics.checkNotNullParameter(null, "navigator");
            throw null;
        } else if (hudManager != null) {
            this.chatMessagingService = chatMessagingService;
            this.mediaFileLoader = mediaFileLoader;
            this.navigator = navigator;
            this.hudManager = hudManager;
        } else {
            Intrinsics.checkNotNullParameter(null, "hudManager");
            throw null;
        }
    }

    /**
     * Static accessor for hudManager; MediaLoadListener uses it to show the loading overlay.
     */
    public static final OrderMarker getHudManager(ChatMessagesPresenter presenter) {
        return presenter.hudManager;
    }

    @Override
    public void onBind(Object view) {
        // The view must be a ChatScreenView; any other ChatView fails the cast below with a
        // ClassCastException.
        ChatView chatView = (ChatView) view;
        if (chatView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        ChatScreenView chatScreenView = (ChatScreenView) chatView;
        // The shimmer is shown until the first messages arrive.
        if (chatScreenView.adapter.getItemCount() == 0) {
            chatScreenView.shimmer.setVisibility(View.VISIBLE);
            chatScreenView.shimmer.startShimmer();
        }
        // Message events open the resend dialog, retry events the media retry dialog, and
        // loading-state events restart the session. Uri events open the link, progress events load
        // a media file, banner events open trip details, and scroll events go to
        // MessageItemClickListener. The callback fields are overwritten on each bind, so only the
        // latest listener receives those events.
        chatScreenView.getMessages().subscribe(new ResendDialogListener(this));
        chatScreenView.getScrollEvents().callback = new MessageItemClickListener(this);
        chatScreenView.getRetryEvents().callback = new MediaRetryDialogListener(this);
        chatScreenView.getLoadingState().subscribe(new ChatRefreshListener(this));
        chatScreenView.getUriEvents().callback = new MediaUriListener(this);
        chatScreenView.getProgressEvents().callback = new MediaLoadListener(this);
        chatScreenView.getBannerState().callback = new UploadStateListener(this);
    }

    @Override
    public void onUnbind(Object view) {
        ChatView chatView = (ChatView) view;
        if (chatView != null) {
            // Loads started by MediaLoadListener are cancelled when the view is unbound.
            this.mediaFileLoader.cancelAll();
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only while an activity exists and shows an overlay. In that case the
        // loading overlay is hidden, media file loads are cancelled and true is returned.
        // Otherwise false leaves back handling to the caller.
        ScreenActivity activity = ((BaseScreen) this.hudManager).getActivity();
        if (activity == null || !activity.hasOverlay()) {
            return false;
        }
        ((BaseScreen) this.hudManager).hideLoading();
        this.mediaFileLoader.cancelAll();
        return true;
    }
}

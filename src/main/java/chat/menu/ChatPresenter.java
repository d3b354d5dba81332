/*
 * Connects a ChatSession to a ChatView and to two child presenters, one for the message list and
 * one for the input area. onBind binds the children, registers chatListener, replays the session's
 * current chat and then starts the session. onUnbind undoes these steps and cancels the account
 * request. While the presenter is bound, each chat update sets the title, passes the message lists
 * on, fills the menu in menu mode and renders the input for the chat's current step.
 */
package chat.menu;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.location.ui.CallbackHolder;
import app.location.ui.Validatable;
import app.resources.CaptureState;
import app.resources.Chat;
import app.resources.DrawableIds;
import app.media.loading.MediaFileLoader;
import app.chat.queue.ChatSession;
import app.chat.queue.LocalMessageState;
import app.chat.queue.QueueObserver;
import app.chat.queue.ChatSessionListener;
import app.chat.input.AttachmentPickerPresenter;
import app.chat.input.ChatInputView;
import app.chat.screen.ChatMessagesPresenter;
import app.chat.screen.ChatScreenView;
import app.accounts.Accounts;
import app.offer.order.OrderMarker;
import app.drive.common.AppPrefs;
import d.a.a.a.ids.binding.ViewBinding;

import com.yandex.mobile.drive.model.entity.Session;

import d.i.a.b.e.r.f;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class ChatPresenter extends ViewBinding<MenuContract> implements Validatable {
    public final Session.UserDetails userDetails;
    public final ChatSession chatMessagingService;
    public final ChatActions navigator;
    /**
     * True gives a back arrow that pops the screen. False gives the overflow menu, its handlers
     * and the profile request.
     */
    public final boolean showBack;
    public final ChatMessagesPresenter messagesPresenter;
    public final AttachmentPickerPresenter attachmentPresenter;
    public final ChatSessionListener chatListener;
    /**
     * Set only in menu mode by onBind and cleared by onUnbind, so it is non-null only while an
     * account request may still be running.
     */
    public Job loadJob;

    public ChatPresenter(
            Resources resources, Session.UserDetails userDetails, ChatSession chatMessagingService,
            MediaFileLoader mediaFileLoader, final ChatActions navigator, OrderMarker hudManager,
            boolean showBack
    ) {
        super();
        this.userDetails = userDetails;
        this.chatMessagingService = chatMessagingService;
        this.navigator = navigator;
        this.showBack = showBack;

        messagesPresenter = new ChatMessagesPresenter(
                chatMessagingService, mediaFileLoader, navigator, hudManager
        );
        attachmentPresenter = new AttachmentPickerPresenter(
                resources, chatMessagingService, navigator
        );

        // Added to the session in onBind and removed in onUnbind, so these callbacks only run
        // while the views are bound.
        chatListener = new ChatSessionListener() {
            @Override
            public void onChatUpdated(Chat chat, List<LocalMessageState> localMessages) {
                final MenuContract view = requireView();
                final String name = chat.name;
                ((ChatView) view).setTitle(name);

                // messages: the list view scrolls to new messages itself (ChatScreenView's
                // autoScroll), so the presenter only hands it the lists and ends the loading state
                final ChatScreenView messagesView = (ChatScreenView) messagesPresenter.requireView();
                messagesView.adapter.setMessages(chat.messages, localMessages);
                messagesView.hideShimmer();
                // With a back arrow the menu stays empty.
                if (!showBack) updateMenuItems(view, chat);

                // input matching the chat state
                final CaptureState status = chat.status;
                // Any status other than CaptureState.Step leaves the input view as it was.
                if (status instanceof CaptureState.Step) {
                    final CaptureState.Step input = (CaptureState.Step) status;
                    final ChatInputView chatInputView = (ChatInputView) attachmentPresenter.requireView();
                    // An unchanged input is skipped, so render runs only on a real change.
                    if (!Intrinsics.areEqual(chatInputView.getCurrentStep(), input)) {
                        chatInputView.setCurrentStep(input);
                        chatInputView.render(input);
                    }
                }
            }

            @Override
            public void onLoadFailed() {
                ((ChatScreenView) messagesPresenter.requireView()).hideShimmer();
            }
        };
    }

    /**
     * Fills the menu only once, because later calls see a non-empty list and return. A chat with
     * only a support URL, for example, gives [SupportItem, LogoutItem]. The logout item is always
     * last, so the list has one to three entries.
     */
    public final void updateMenuItems(MenuContract view, Chat chat) {
        final ChatView view1 = (ChatView) view;
        if (view1.menuItems.isEmpty()) {
            final List<MenuContract.MenuItem> items = CollectionsKt.listOfNotNull(
                    chat.faqUrl == null ? null : new MenuContract.MenuItem.FaqItem(chat.faqUrl),
                    chat.supportUrl == null ? null : new MenuContract.MenuItem.SupportItem(chat.supportUrl),
                    MenuContract.MenuItem.LogoutItem.INSTANCE
            );
            view1.menuItems = items;
            view1.menuButton.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override public void onBind(MenuContract view) {
        final ChatView chatView = (ChatView) view;
        messagesPresenter.bind(chatView.getMessageListView());
        attachmentPresenter.bind(chatView.chatInputView);

        // addIfAbsent keeps a second onBind from registering the listener twice, which would
        // double every update.
        chatMessagingService.listeners.addIfAbsent(chatListener);
        final Chat chat = ChatSession.getChat(chatMessagingService);
        // Replays an existing chat so the view is filled before start delivers updates. With no
        // chat yet, nothing here hides the shimmer until onChatUpdated or onLoadFailed runs.
        if (chat != null) chatListener.onChatUpdated(chat, chatMessagingService.messages);
        chatMessagingService.start();

        final boolean showBack = this.showBack;
        final Toolbar toolbar = chatView.toolbar;
        toolbar.setNavigationIcon(!showBack ? null :
                f.c(chatView.context, DrawableIds.ic_back));

        // Only one toolbar mode gets wired. The back handler pops the screen, while menu mode
        // routes menu choices to MenuActionHandler and loads the profile for the menu header.
        if (showBack) {
            chatView.toolbarBackHandler.subscribe(new ToggleHudAction(this));
        } else {
            final MenuContract view1 = view;
            final CallbackHolder<MenuContract.MenuItem> adapter = chatView.getMenuItemsAdapter();
            adapter.callback = new MenuActionHandler(this);

            // The callback stores the account data on the view, where updateMenu shows it. The job
            // is kept so that onUnbind can cancel it.
            loadJob = Accounts.INSTANCE.requestAccount(
                    AppPrefs.INSTANCE.getPassportUuid(),
                    this.userDetails,
                    new HeaderLoadHandler(view1)
            );
        }
    }

    @Override public void onUnbind(MenuContract view) {
        // The listener is removed before stop, so it gets no updates while the session stops and
        // the children unbind.
        chatMessagingService.listeners.remove(chatListener);
        chatMessagingService.stop();
        messagesPresenter.unbind();
        attachmentPresenter.unbind();

        // The job is cancelled with no cause. Clearing the field lets the next onBind start a new
        // request.
        if (loadJob != null) loadJob.cancel((CancellationException) null);
        loadJob = null;
    }

    @Override public boolean onBackPressed() {
        return messagesPresenter.onBackPressed();
    }
}

/*
 * Builds and holds the chat screen's widgets: a toolbar with a menu button, a ChatScreenView
 * message list, a ChatInputView and a pooled profile header. The presenter writes the title,
 * menuItems and profile into this view. A click on the menu button turns menuItems into alert
 * buttons through updateMenu, with the profile header on top. Each chosen item is passed to the
 * callback that the presenter put on menuItemsAdapter, and back presses go to the input view.
 */
package chat.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.location.ui.CallbackHolder;
import app.location.ui.Subscribable;
import app.location.ui.Validatable;
import app.drive.common.ColorRes;
import app.drive.common.LayoutIds;
import app.resources.StringRes;
import app.resources.ViewIds;
import app.media.loading.MediaLoader;
import app.media.loading.MediaSource;
import app.chat.queue.ResourceProgressTracker;
import app.chat.input.ChatInputView;
import app.chat.screen.ChatScreenView;
import app.accounts.AlertButtonConfig;
import app.accounts.UserData;
import app.keys.AlertDialogHelper;
import d.a.a.a.j.user.UserId;
import app.trips.service.loader.TripLoader;
import app.viewpool.InflatedViewPool;
import app.trips.mapimage.GlideImageConverter;

import d.i.a.b.e.r.f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChatView implements MenuContract, Validatable {
    /**
     * Holds one reflective reference to the menuHeader property, matching the Lazy in
     * menuHeader$delegate.
     */
    public static final KProperty[] delegatedProperties;

    static {
        final KProperty[] properties = new KProperty[1];
        final PropertyReference1Impl menuHeaderProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ChatView.class), "menuHeader",
                "getMenuHeader()Lcom/yandex/mobile/drive/chats/ui/chat/UserViewHolder;");
        Reflection.property1(menuHeaderProperty);
        properties[0] = menuHeaderProperty;
        delegatedProperties = properties;
    }

    public final InflatedViewPool menuHeaderInflater;
    /**
     * Created once in the constructor. Its UserViewHolder is built from a pooled view on the first
     * getValue, and the Lazy keeps returning that same holder, so every menu shows the same header
     * view.
     */
    public final Lazy menuHeader$delegate;
    public final Context context;
    public final Toolbar toolbar;
    public final View menuButton;
    /**
     * Once this is true, setTitle ignores every later value.
     */
    public boolean titleSet;
    public final CallbackHolder<MenuItem> menuItemsAdapter;
    public final Subscribable<Unit> toolbarBackHandler;
    public final ChatScreenView messageListView;
    public final ChatInputView chatInputView;
    public String title;
    /**
     * Starts empty. The presenter fills it once in menu mode, and updateMenu reads it on each
     * click.
     */
    public List<? extends MenuItem> menuItems;
    /**
     * Null until the account request returns, and while it is null the menu has no header.
     */
    public UserData profile;

    public ChatScreenView getMessageListView() {
        return messageListView;
    }

    public CallbackHolder<MenuItem> getMenuItemsAdapter() {
        return menuItemsAdapter;
    }

    /**
     * Only the first call reaches the toolbar, and a null value passes the equality test, so even
     * a null can be that first title. For a new chat the constructor sets the new-chat string
     * first, so the chat name from onChatUpdated is ignored. Otherwise the first chat name stays.
     */
    public void setTitle(String value) {
        if (!Intrinsics.areEqual(title, value) || value == null) {
            if (!(titleSet)) {
                toolbar.setTitle(value);
                titleSet = true;
                title = value;
            }
        }
    }

    public ChatView(
            ViewGroup root, ResourceProgressTracker mediaUploadInfoProvider,
            MediaLoader mediaImageLoader, GlideImageConverter mapImageLoader,
            MediaSource creditCardIconProvider, TripLoader tripLoader, final UserId userId,
            String orderId, final boolean newChat, final Function0<AlertDialogHelper> alertDialogProvider
    ) {
        context = root.getContext();

        toolbar = (Toolbar) root.findViewById(ViewIds.toolbar);

        menuButton = toolbar.findViewById(ViewIds.menu);

        final Context context1 = context;
        menuHeaderInflater = new InflatedViewPool(
                context1, root, LayoutIds.view_menu_header_profile
        );
        menuHeader$delegate = f.a(new CreateUserViewHolder());
        menuItems = CollectionsKt.emptyList();
        menuItemsAdapter = new CallbackHolder<>();

        // Runs before the presenter binds, which is why a new chat keeps this title instead of the
        // chat name.
        if (newChat) setTitle(context1.getString(StringRes.chat_new_title));
        // The presenter sets the back icon in onBind when it shows the back arrow.
        toolbar.setNavigationIcon(null);
        // Each click gets a dialog from alertDialogProvider and rebuilds the buttons from the
        // current menuItems and profile.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View it) {
                updateMenu(
                        ChatView.this, alertDialogProvider.invoke(), new MenuItemHandler()
                );
            }
        });

        menuHeaderInflater.prefetch(1);
        messageListView = new ChatScreenView(
                root, mediaUploadInfoProvider, mediaImageLoader, mapImageLoader,
                creditCardIconProvider, tripLoader, userId, orderId, !newChat
        );
        // Lets the input view ask the message list to scroll to the bottom.
        final ScrollToBottomRef onScrollToBottomRequested = new ScrollToBottomRef(
                messageListView
        );
        chatInputView = new ChatInputView(root, onScrollToBottomRequested);

        final Toolbar tab = this.toolbar;
        final Function0 action = new HideInputKeyboard();
        // Built from the toolbar and a HideInputKeyboard action. In back-arrow mode the presenter
        // subscribes ToggleHudAction to it.
        this.toolbarBackHandler = f.a(tab, action);
    }

    final class CreateUserViewHolder extends Lambda<UserViewHolder>
            implements Function0<UserViewHolder> {
        CreateUserViewHolder() {
            super(0);
        }

        /**
         * Takes a view from menuHeaderInflater. It is reached through menuHeader$delegate.
         */
        @Override public UserViewHolder invoke() {
            return new UserViewHolder(menuHeaderInflater.acquire());
        }
    }

    // forwards the chosen menu item to the callback set on the adapter
    final class MenuItemHandler extends Lambda<Unit> implements Function1<MenuItem, Unit> {
        MenuItemHandler() {
            super(1);
        }

        /**
         * With no callback set, as in back-arrow mode, the chosen item is dropped.
         */
        @Override public Unit invoke(MenuItem item) {
            final Function1 callback = ChatView.this.getMenuItemsAdapter().callback;
            if (callback != null) {
                callback.invoke(item);
            }
            return Unit.INSTANCE;
        }
    }

    final class HideInputKeyboard extends Lambda<Unit> implements Function0<Unit> {
        HideInputKeyboard() {
            super(0);
        }

        @Override public Unit invoke() {
            chatInputView.hideKeyboard();
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps each item to one button, in list order. Support and FAQ buttons get their titles and a
     * 0 in the fourth slot; logout gets its title and the warning colour in that slot. Each
     * button's handler passes its own item to onSelected. Any item that is not support, FAQ or the
     * LogoutItem.INSTANCE singleton throws NoWhenBranchMatchedException, and so does a separately
     * built LogoutItem.
     */
    public static final void updateMenu(
            ChatView chatView, AlertDialogHelper alertDialog, Function1<MenuItem, Unit> onSelected
    ) {
        final Iterable iterable = chatView.menuItems;
        // The capacity is the item count, or 10 when the iterable is not a Collection.
        final Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (final Object o : iterable) {
            final MenuItem item = (MenuItem) o;
            if (item instanceof MenuItem.SupportItem) {
                final Integer sendTitle = StringRes.support;
                final Function2 onClick = new SupportButtonHandler(item, chatView, onSelected);
                final int key = 0;
                collection.add(
                        new AlertButtonConfig(null, sendTitle, onClick, key, null, null, null, null, 249)
                );
            } else if (item instanceof MenuItem.FaqItem) {
                final Integer sendTitle = StringRes.support_faq;
                final Function2 onClick = new FaqButtonHandler(item, chatView, onSelected);
                final int key = 0;
                collection.add(
                        new AlertButtonConfig(null, sendTitle, onClick, key, null, null, null, null, 249)
                );
            } else {
                if (!Intrinsics.areEqual(item, MenuItem.LogoutItem.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                final Integer sendTitle = StringRes.registration_logout;
                final Context context1 = chatView.context;
                final int color = f.b(context1, ColorRes.warning);

                final Function2 onClick = new LogoutButtonHandler(item, chatView, onSelected);

                collection.add(
                        new AlertButtonConfig(null, sendTitle, onClick, color, null, null, null, null, 241)
                );
            }
        }
        final List buttons = (List) collection;
        final UserData profile = chatView.profile;
        final View viewToRemove;
        // With a profile, the header holder is bound to it and its view becomes the dialog's one
        // header. Without a profile, listOfNotNull gives an empty header list.
        if (profile != null) {
            ((UserViewHolder) chatView.menuHeader$delegate.getValue()).bind(profile);
            viewToRemove = ((UserViewHolder) chatView.menuHeader$delegate.getValue()).view;
        } else {
            viewToRemove = null;
        }
        final List header = CollectionsKt.listOfNotNull(viewToRemove);

        AlertDialogHelper.showWithButtons$default(
                alertDialog, null, null, null, null, null, null, buttons, header, null, true,
                null, 1343
        );
    }

    /**
     * Back presses go to the input view here, while the presenter sends its own to the message
     * list.
     */
    @Override public boolean onBackPressed() {
        return chatInputView.onBackPressed();
    }
}

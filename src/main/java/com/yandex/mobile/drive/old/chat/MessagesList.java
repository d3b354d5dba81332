/*
 * Shows chat messages in a reversed vertical RecyclerView, so adapter position 0 sits at the
 * bottom. After the first load, newly arrived messages wait in pendingItems and are inserted one
 * at a time. Each insert's fade-in ends with a smooth scroll to position 0; the scroll callback
 * then waits for animations to finish and posts showNextItem, which inserts the next queued entry.
 * isUpdating keeps only one such wait registered. Throughout, the list tells the ChatScreen
 * listener through moveActions whether its actions should show, hiding them while messages are
 * still arriving.
 */
package com.yandex.mobile.drive.old.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Dimens;
import app.welledex.model.ChatMessageEntry;
import app.chat.bubble2.ChatScreen;
import app.chat.bubble2.MessageAdapter;
import app.chat.bubble2.MessagesScroller;

import com.yandex.mobile.drive.chats.dao.ChatMessageDto;
import com.yandex.mobile.drive.chats.dao.PostActionDto;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessagesList extends RecyclerView {
    public interface ChatListener {
    }

    /**
     * Fade animator whose add, move, remove and change steps all last 350ms.
     */
    public static final class FadeItemAnimator extends FadeInAnimator {

        public interface Listener {
        }

        public final Listener listener;

        public FadeItemAnimator(@NotNull Listener listener) {
            super();
            this.listener = listener;
            setAddDuration(350L);
            setMoveDuration(350L);
            setRemoveDuration(350L);
            setChangeDuration(350L);
        }

        /**
         * The listener must be an AnimationListener, because it is cast to one here to reach the
         * list and its context. Each finished add then smooth-scrolls to position 0, the bottom
         * item.
         */
        @Override
        public void onAddFinished(RecyclerView.ViewHolder holder) {
            super.onAddFinished(holder);
            Listener listener = this.listener;
            if (holder != null) {
                View itemView = holder.itemView;
                if (itemView != null) {
                    itemView.getMeasuredHeight();
                }
            }
            // Scrolls the list back to its first position after each animated item
            AnimationListener animationListener = (AnimationListener) listener;
            RecyclerView.SmoothScroller scroller = new MessagesScroller(animationListener, animationListener.context);
            scroller.setTargetPosition(0);
            RecyclerView.LayoutManager layoutManager = animationListener.recycler.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(scroller);
            }
        }
    }

    /**
     * Carries the list and its context so the animator can build a MessagesScroller and reach the
     * layout manager.
     */
    public static final class AnimationListener implements FadeItemAnimator.Listener {
        public final MessagesList recycler;
        public final Context context;

        AnimationListener(MessagesList recycler, Context context) {
            super();
            this.recycler = recycler;
            this.context = context;
        }
    }

    @NotNull
    public final MessageAdapter adapter;
    @NotNull
    public final ArrayList<ChatMessageEntry> pendingItems;
    /**
     * Held weakly, so the list does not keep its listener from being garbage collected; it starts
     * out empty.
     */
    @NotNull
    public WeakReference<MessagesList.ChatListener> listenerRef;
    /**
     * True while a finished-animations callback is registered and has not yet run, so further
     * scroll events do not register another.
     */
    public boolean isUpdating;

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new MessageAdapter();
        this.pendingItems = new ArrayList<>();
        this.listenerRef = new WeakReference<>(null);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setClipChildren(false);
        this.setClipToPadding(false);
        this.setTopPadding(Dimens.dpToPx(25));
        this.setHasFixedSize(true);
        LinearLayoutManager messagesLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Reverse layout places position 0 at the bottom edge and stacks later positions above it.
        messagesLayoutManager.setReverseLayout(true);
        this.setLayoutManager(messagesLayoutManager);
        RecyclerView.ItemAnimator animator = new FadeItemAnimator(new AnimationListener(this, context));
        this.setItemAnimator(animator);
        this.setAdapter(this.adapter);
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Actions are reconsidered only when no animation runs, no wait is pending and the
                // queue is empty. Otherwise the code below waits for animations and hides the
                // actions.
                RecyclerView.ItemAnimator itemAnimator = getItemAnimator();
                boolean animating = itemAnimator != null && itemAnimator.isRunning();
                // 8 is View.GONE and 0 is View.VISIBLE.
                int visibility = 8;
                if (!animating) {
                    if (!isUpdating && pendingItems.isEmpty()) {
                        // The actions become visible only when position 0 is fully shown and the
                        // gap between the list's measured height and the first child's bottom is
                        // at least 90dp. For example, at density 1, an 800px list with that
                        // child's bottom at 750px leaves 50px, so the actions stay gone. With no
                        // children, they show.
                        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                            if (recyclerView.getChildCount() >= 1) {
                                int measuredHeight = recyclerView.getMeasuredHeight();
                                View childAt = recyclerView.getChildAt(0);
                                if (!(measuredHeight - childAt.getBottom() < Dimens.dpToPx(90))) {
                                    visibility = 0;
                                }
                            } else {
                                visibility = 0;
                            }
                        }
                        MessagesList.ChatListener listener = MessagesList.this.getListener();
                        if (listener != null) {
                            ((ChatScreen) listener).moveActions(visibility, true, false);
                        }
                        return;
                    }
                }

                if (!isUpdating) {
                    // The callback clears the flag and then posts showNextItem, so it runs after
                    // the current animator callback returns.
                    isUpdating = true;
                    RecyclerView.ItemAnimator runningAnimator = getItemAnimator();
                    if (runningAnimator != null) {
                        RecyclerView.ItemAnimator.ItemAnimatorFinishedListener finishedListener =
                                new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                                    @Override
                                    public final void onAnimationsFinished() {
                                        isUpdating = false;
                                        MessagesList.this.post(new Runnable() {
                                            @Override
                                            public final void run() {
                                                MessagesList.this.showNextItem();
                                            }
                                        });
                                    }
                                };
                        // Runs the listener now if nothing is animating, otherwise once animations finish
                        runningAnimator.isRunning(finishedListener);
                    }
                }

                // While messages are still arriving, the actions are hidden.
                MessagesList.ChatListener listener = MessagesList.this.getListener();
                if (listener != null) {
                    ((ChatScreen) listener).moveActions(8, false, true);
                }
            }
        });
    }

    /**
     * Removes the bottom item if it is an error entry (id -1, as built by addErrorMessage), then
     * resumes the queue after 1250ms.
     */
    public final void clearErrorItem() {
        ChatMessageEntry firstItem = kotlin.collections.CollectionsKt.firstOrNull(adapter.items);
        ChatMessageDto message = firstItem != null ? firstItem.message : null;
        Integer id = message != null ? message.id : null;
        if (id != null && id == -1) {
            adapter.items.remove(0);
            adapter.notifyItemRemoved(0);
        }

        this.postDelayed(new Runnable() {
            @Override
            public final void run() {
                MessagesList.this.showNextItem();
            }
        }, 1250L);
    }

    /**
     * Releases one queued entry. With an empty queue, it instead waits 150ms, then shows the
     * actions if position 0 is fully visible and hides them otherwise.
     */
    public final void showNextItem() {
        if (this.pendingItems.isEmpty()) {
            this.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RecyclerView.LayoutManager layoutManager = MessagesList.this.getLayoutManager();
                    LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager
                            ? (LinearLayoutManager) layoutManager : null;
                    int visibility = manager != null && manager.findFirstCompletelyVisibleItemPosition() == 0 ? 0 : 8;
                    ChatListener listener = MessagesList.this.getListener();
                    if (listener != null) {
                        ((ChatScreen) listener).moveActions(visibility, true, true);
                    }
                }
            }, 150L);
        } else {
            // take(..., 1) copies just the head, which is then dropped from the queue; the add
            // animation that follows drives the next call.
            this.adapter.insertNewItems(kotlin.collections.CollectionsKt.take(this.pendingItems, 1));
            this.pendingItems.remove(0);
        }
    }

    /**
     * Adds an error entry for a failed post action. The button, license, passport_selfie and
     * passport types map to error message types; any other type, or a null action, type or text,
     * adds nothing. The entry joins any queued entries, and all of them are inserted at once and
     * the queue emptied, so the error is not held behind the one-at-a-time release.
     */
    public final void addErrorMessage(@Nullable PostActionDto postAction, @Nullable String inputText,
                                      @NotNull WeakReference<ChatScreen> chatScreen,
                                      @Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onRetryClick) {
        if (postAction != null && inputText != null) {
            String type = postAction.getType();
            if (type != null) {
                String messageType;
                switch (type) {
                    case "button":
                        messageType = "error_plain_text";
                        break;
                    case "license":
                        messageType = "error_images";
                        break;
                    case "passport_selfie":
                        messageType = "error_image";
                        break;
                    case "passport":
                        messageType = "error_images";
                        break;
                    default:
                        return;
                }
                ArrayList<ChatMessageEntry> items = this.pendingItems;
                ChatMessageDto errorMessage = new ChatMessageDto();
                errorMessage.text = inputText;
                errorMessage.type = messageType;
                errorMessage.author = "error";
                errorMessage.id = -1;
                items.add(new ChatMessageEntry(errorMessage, 1));
                this.adapter.onRetryClick = onRetryClick;
                this.adapter.listener = chatScreen;
                this.adapter.insertNewItems(new ArrayList<>(this.pendingItems));
                this.pendingItems.clear();
            }
        }
    }

    /**
     * Ignores an empty list. When the adapter is empty, the whole list is inserted at once and any
     * stale queue is dropped. Otherwise, only entries that filterNew returns and that are not
     * already queued (compared by equals) are appended to the queue.
     */
    public final void setItems(@NotNull List<ChatMessageEntry> items) {
        if (!items.isEmpty()) {
            if (this.adapter.getItemCount() == 0) {
                this.pendingItems.clear();
                this.adapter.insertNewItems(items);
                ChatListener listener = getListener();
                if (listener != null) {
                    ((ChatScreen) listener).moveActions(8, false, true);
                }
            } else {
                Iterable<ChatMessageEntry> entries = this.adapter.filterNew(items);
                Collection<ChatMessageEntry> newEntries = new ArrayList<>();
                for (ChatMessageEntry entry : entries) {
                    if (!this.pendingItems.contains(entry)) {
                        newEntries.add(entry);
                    }
                }
                this.pendingItems.addAll(newEntries);
                RecyclerView.ItemAnimator itemAnimator = this.getItemAnimator();
                // If nothing is animating, one entry is released now to start the chain; otherwise
                // the end of the running animation leads to the next release.
                if ((itemAnimator == null || !itemAnimator.isRunning()) && !this.pendingItems.isEmpty()) {
                    this.adapter.insertNewItems(kotlin.collections.CollectionsKt.take(this.pendingItems, 1));
                    this.pendingItems.remove(0);
                }
            }
        }
    }

    @Nullable
    public final ChatListener getListener() {
        return this.listenerRef.get();
    }

    /**
     * A null value clears the current reference in place instead of replacing it, so getListener
     * then returns null.
     */
    public final void setListener(@Nullable ChatListener value) {
        if (value != null) {
            this.listenerRef = new WeakReference<>(value);
        } else {
            this.listenerRef.clear();
        }

    }

    /**
     * Top padding follows the value, truncated to whole pixels; the sides are always 0 and the
     * bottom is always 120dp.
     */
    public final void setTopPadding(float value) {
        this.setPadding(0, (int) value, 0, (int) Dimens.dpToPx(120));
    }

    public MessagesList(Context context) {
        this(context, null);
    }
}

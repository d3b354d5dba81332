/*
 * A RecyclerView that shows message items through its own adapter and feeds new ones in gradually.
 * addItems puts a whole batch straight into an empty adapter, but once items exist it queues only
 * unseen ones in pendingItems and appends the first at once unless the item animator's c() returns
 * true; submitNextPendingItem moves one queued item per call. The listener is held weakly and is
 * notified through applyState after a first batch. The constructor wires a vertical layout
 * manager, a HeightReportingAnimator whose j override passes a holder's measured height to an
 * ItemHeightListener, and a ScrollListener.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import c.m.b.a.a.MessagesAdapter;
import c.m.b.a.e.d.MessageItem;
import c.m.b.a.f.b.MessagesScroller;
import c.m.b.a.h.ItemHeightListener;
import c.m.b.a.h.ScrollListener;
import c.m.b.a.h.SubmitNextRunnable;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MessagesList extends RecyclerView {
    public final MessagesAdapter adapter = new MessagesAdapter();
    public float topPadding;

    /**
     * Items waiting to be shown, in arrival order; both submitNextPendingItem and addItems take
     * the head first.
     */
    public ArrayList<MessageItem> pendingItems = new ArrayList<>();
    /**
     * Starts as an empty reference, so get() returns null until setListener is called.
     */
    public WeakReference<MessagesListener> listenerRef = new WeakReference<>(null);

    public boolean autoScroll;

    public static final void setAutoScroll(MessagesList list, boolean value) {
        list.autoScroll = value;
    }

    public static final boolean isAutoScroll(MessagesList list) {
        return list.autoScroll;
    }

    public static final WeakReference getListenerRef(MessagesList list) {
        return list.listenerRef;
    }

    public static final ArrayList getPendingItems(MessagesList list) {
        return list.pendingItems;
    }

    public final void submitNextPendingItem() {
        // With nothing queued, a SubmitNextRunnable for this list is posted 150 ms later instead
        // of appending.
        if (this.pendingItems.size() == 0) {
            postDelayed(new SubmitNextRunnable(this), 150);
        } else {
            // The head is appended as a one-element list and then removed, so each call moves
            // exactly one item.
            adapter.append(pendingItems.subList(0,1));
            ArrayList res = this.pendingItems;
            res.remove(0);
        }
    }
    public final void addItems(List<? extends MessageItem> items) {
        // Null or empty input returns early and does not notify the listener.
        if (items == null || items.isEmpty()) {
            return;
        }
        // An empty adapter is treated as a first load: anything queued is discarded and the whole
        // batch is shown at once.
        if (adapter.items.size() == 0) {
            this.pendingItems.clear();
            adapter.append(items);
            MessagesListener listener = listenerRef.get();
            // The listener is cast to MessagesScroller, so setListener must be given that type for
            // this call to work.
            if (listener != null) {
                ((MessagesScroller) listener).applyState(8, false, true);
            }
        } else {
            ArrayList<MessageItem> arrayList = this.pendingItems;
            // queue only the new items that are not already pending
            Collection res = new ArrayList<MessageItem>();
            // The adapter's filterNew result is filtered again against pendingItems with contains,
            // so an item that arrives twice before being shown is queued once.
            Iterator<MessageItem> pendingItemsMutableIterator = adapter.filterNew(items).iterator();
            while (pendingItemsMutableIterator.hasNext()) {
                MessageItem pendItem = pendingItemsMutableIterator.next();
                if (!pendingItems.contains(pendItem)) {res.add(pendItem);}
            }
            arrayList.addAll(res);

            ItemAnimator itemAnimator = this.getItemAnimator();
            // Appends the queue head right away when there is no animator or its c() returns
            // false; otherwise items wait for submitNextPendingItem.
            if ((itemAnimator == null || !itemAnimator.c()) && this.pendingItems.size() > 0) {
                adapter.append(pendingItems.subList(0, 1));
                this.pendingItems.remove(0);
            }
        }
    }

    /**
     * A null listener clears the current reference instead of replacing it, so getListener returns
     * null afterwards.
     */
    public final void setListener(MessagesListener messagesListener) {
        if (messagesListener != null) {
            this.listenerRef = new WeakReference(messagesListener);
        } else {
            this.listenerRef.clear();
        }
    }

    public final MessagesListener getListener() {
        return listenerRef.get();
    }

    public final float getTopPadding() {
        return topPadding;
    }


    public final void setTopPadding(float f) {
        this.topPadding = f;
        // The bottom padding is reset to 88 dp on every call; with clipToPadding off, items still
        // draw into the padded areas.
        this.setPadding(0, (int) this.topPadding, 0, (int) Dimens.dp(88));
    }


    public interface MessagesListener {}

    public MessagesList(Context context) {
        this(context, null);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public MessagesList(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.setBackgroundColor(0);
        this.setClipChildren(false);
        this.setClipToPadding(false);
        // Sets the starting top padding, and the fixed bottom padding, through setTopPadding.
        this.setTopPadding(Dimens.dp(25));
        this.setHasFixedSize(true);
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager layouter = new LinearLayoutManager(context, 1, false);
        layouter.a(true);
        this.setLayoutManager(layouter);
        // The animator reports heights to an ItemHeightListener that holds this list and the
        // context.
        this.setItemAnimator(new HeightReportingAnimator(new ItemHeightListener(this, context)));
        this.setAdapter(adapter);
        this.a(new ScrollListener(this,layouter));
    }

    public static final class HeightReportingAnimator extends BaseItemAnimator {

        public HeightReportingAnimator(HeightListener heightListener) {
            super();
            if (heightListener == null) {
                Intrinsics.checkNotNullParameter(null, "listener");
                throw null;
            }
            this.listener = heightListener;
            this.c_4 = 350L;
            this.e = 350L;
            this.d = 350L;
            this.f = 350L;
        }

        @Override
        public void j(RecyclerView.ViewHolder viewHolder) {
            HeightListener listener2 = this.listener;
            View itemView;
            int height;
            // A missing holder or item view reports height 0.
            if (viewHolder != null && (itemView = viewHolder.itemView) != null) {
                height = itemView.getMeasuredHeight();
            } else {
                height = 0;
            }
            ((ItemHeightListener)listener2).onItemHeight(height);
        }

        public interface HeightListener {}

        /**
         * Cast to ItemHeightListener in j, so only that implementation works here.
         */
        public HeightListener listener;
    }
}

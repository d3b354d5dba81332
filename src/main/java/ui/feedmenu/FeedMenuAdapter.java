/*
 * RecyclerView adapter for the feed menu. It creates one FeedMenuItemHolder per row whatever the
 * view type, and it pauses or resumes each row's icon spinner as the row leaves or enters the
 * window.
 */
package ui.feedmenu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FeedMenuAdapter extends BaseListAdapter {
    public FeedMenuAdapter() {
        super(null, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        return new FeedMenuItemHolder(parent);
    }

    /**
     * Stopping the spinner cancels its posted steps, so a row that is off screen does not keep
     * rotating. The icon keeps the angle it had reached.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }

        ((FeedMenuItemHolder) holder).getSpinner().stop();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }

        FeedMenuItemHolder feedMenuItemHolder = (FeedMenuItemHolder) holder;
        int position = feedMenuItemHolder.getAdapterPosition();
        // -1 is RecyclerView's NO_POSITION, which a holder reports while it has no adapter
        // position. The size check guards against a list that has shrunk. Only an item whose
        // isActive is true starts spinning again.
        if (position != -1 && position < items.size()) {
            FeedMenuItem feedMenuItem = (FeedMenuItem) items.get(position);
            feedMenuItemHolder.getSpinner().setSpinning(feedMenuItem.isActive());
        }
    }
}

/*
 * Top-level adapter for the filter screen: each FilterGroup row becomes a PrimaryGroupViewHolder
 * or a SecondaryGroupViewHolder, chosen through getItemViewType. Every holder of one kind shares
 * one recycled view pool for its inner list and pushes item clicks into one relay, so callers
 * observe clicks on the adapter rather than on each row.
 */
package app.ui.filter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.BaseListAdapter;
import app.location.ui.ViewClickRelay;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FilterGroupAdapter extends BaseListAdapter {

    /**
     * Shared by all primary group rows so their inner item views can be reused from row to row.
     */
    public final RecyclerView.RecycledViewPool primaryRecycledPool = new RecyclerView.RecycledViewPool();

    public final RecyclerView.RecycledViewPool secondaryRecycledPool = new RecyclerView.RecycledViewPool();

    public final ViewClickRelay<FilterItem> primaryClicks = new ViewClickRelay<>();

    public final ViewClickRelay<FilterItem> secondaryClicks = new ViewClickRelay<>();

    /**
     * Copied into each secondary holder when it is created, so it must be set before holders are
     * made; holders created earlier keep the value they were given.
     */
    public Function2<? super FilterGroup, ? super Boolean, Unit> groupActionListener;

    public FilterGroupAdapter() {
        super(null, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // 0 for PrimaryGroup and 1 for SecondaryGroup; onCreateViewHolder relies on these exact
        // numbers, and any other FilterGroup subclass throws.
        final int viewType;
        FilterGroup group = (FilterGroup) items.get(position);

        if (group instanceof FilterGroup.PrimaryGroup) {
            viewType = 0;
        } else if (group instanceof FilterGroup.SecondaryGroup) {
            viewType = 1;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final SecondaryGroupViewHolder secondaryGroupViewHolder;
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        if (viewType == 0) {
            return new PrimaryGroupViewHolder(parent, primaryRecycledPool, primaryClicks);
        }
        if (viewType != 1) {
            throw new IllegalArgumentException("view type " + viewType + " not supported");
        }
        secondaryGroupViewHolder = new SecondaryGroupViewHolder(parent, secondaryRecycledPool, secondaryClicks);
        // Read once here; changing groupActionListener later does not reach this holder.
        secondaryGroupViewHolder.onGroupAction = this.groupActionListener;
        return secondaryGroupViewHolder;
    }
}

/*
 * Row for a PrimaryGroup: a nested RecyclerView whose own PrimaryFilterAdapter lists the group's
 * items. The pool and the click relay come from FilterGroupAdapter, so inner views and clicks are
 * shared with every other primary row; bind only swaps the item list.
 */
package app.ui.filter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;

import app.carousel.adapter.ItemViewHolder;
import app.location.ui.ViewClickRelay;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryGroupViewHolder extends ItemViewHolder {

    public final RecyclerView filtersView;

    public final PrimaryFilterAdapter filtersAdapter;

    public PrimaryGroupViewHolder(@NonNull final ViewGroup viewGroup,
                                  @NonNull final RecyclerView.RecycledViewPool recycledViewPool,
                                  @NonNull final ViewClickRelay<FilterItem> viewClickRelay) {

        super(viewGroup, R.layout.view_filters_group_primary);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        if (recycledViewPool == null) {
            Intrinsics.checkNotNullParameter(null, "recycledViewPool");
            throw null;
        }
        if (viewClickRelay == null) {
            Intrinsics.checkNotNullParameter(null, "clicksDelegate");
            throw null;
        }

        View findViewById = itemView.findViewById(R.id.filters);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.filters)");
        this.filtersView = (RecyclerView) findViewById;
        // Each row owns its adapter, created once here and reused on every bind.
        this.filtersAdapter = new PrimaryFilterAdapter(viewClickRelay);
        // The pool is shared across primary rows, so inner views released by one row can be taken
        // by another.
        this.filtersView.setRecycledViewPool(recycledViewPool);
        this.filtersView.setAdapter(this.filtersAdapter);
    }

    @Override
    public void bind(@NonNull final Object item) {
        final FilterGroup.PrimaryGroup primaryGroup = (FilterGroup.PrimaryGroup) item;
        if (primaryGroup != null) {
            // Replaces the inner list with this group's items; how the change is applied is up to
            // BaseListAdapter.setItems.
            this.filtersAdapter.setItems(primaryGroup.filters);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}

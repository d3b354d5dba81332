/*
 * Adapter for the item list inside a secondary group row; every view type gets a
 * SecondaryFilterViewHolder, so the list has a single kind of row.
 */
package app.ui.filter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.BaseListAdapter;
import app.location.ui.ViewClickRelay;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryFilterAdapter extends BaseListAdapter {

    /**
     * The relay is passed to the base class; FilterGroupAdapter supplies the same relay to every
     * secondary group row, so all their item clicks arrive in one place.
     */
    public SecondaryFilterAdapter(@NonNull final ViewClickRelay<FilterItem> filterItemViewClickRelay) {
        super(filterItemViewClickRelay);
        if (filterItemViewClickRelay == null) {
            Intrinsics.checkNotNullParameter(null, "clicksDelegate");
            throw null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        return new SecondaryFilterViewHolder(parent);
    }
}

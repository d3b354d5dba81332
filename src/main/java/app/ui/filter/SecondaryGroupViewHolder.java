/*
 * Row for a SecondaryGroup: the parent filter's title, a nested list of its children, a count of
 * selected children and one action button. bind fills these from the group, and the button
 * switches between select all and clear depending on whether any child is active. Presses go to
 * onGroupAction, which FilterGroupAdapter sets at creation, with the bound group and a flag: true
 * for select all, false for clear. The inner list shares its pool and click relay with every other
 * secondary row.
 */
package app.ui.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;

import app.carousel.adapter.ItemViewHolder;
import app.location.ui.ViewClickRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryGroupViewHolder extends ItemViewHolder {

    public final TextView parentTitleView;

    public final TextView selectedCountView;

    public final TextView groupActionView;

    public final RecyclerView filtersView;

    public final SecondaryFilterAdapter filtersAdapter;

    /**
     * Read when the button is pressed, not when bound, so it can be replaced at any time; when
     * null, presses do nothing.
     */
    public Function2<? super FilterGroup, ? super Boolean, Unit> onGroupAction;

    public SecondaryGroupViewHolder(@NonNull final ViewGroup viewGroup,
                                    @NonNull final RecyclerView.RecycledViewPool recycledViewPool,
                                    @NonNull final ViewClickRelay<FilterItem> viewClickRelay) {
        super(viewGroup, R.layout.view_filters_group_secondary);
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
        final View parentTitleView = itemView.findViewById(R.id.parentFilterTitle);
        Intrinsics.checkExpressionValueIsNotNull(parentTitleView, "itemView.findViewById(R.id.parentFilterTitle)");
        this.parentTitleView = (TextView) parentTitleView;
        final View selectedCountView = itemView.findViewById(R.id.selectedFiltersCount);
        Intrinsics.checkExpressionValueIsNotNull(selectedCountView, "itemView.findViewById(R.id.selectedFiltersCount)");
        this.selectedCountView = (TextView) selectedCountView;
        final View groupActionView = itemView.findViewById(R.id.groupAction);
        Intrinsics.checkExpressionValueIsNotNull(groupActionView, "itemView.findViewById(R.id.groupAction)");
        this.groupActionView = (TextView) groupActionView;
        final View filtersView = itemView.findViewById(R.id.filters);
        Intrinsics.checkExpressionValueIsNotNull(filtersView, "itemView.findViewById(R.id.filters)");
        this.filtersView = (RecyclerView) filtersView;
        this.filtersAdapter = new SecondaryFilterAdapter(viewClickRelay);
        this.filtersView.setRecycledViewPool(recycledViewPool);
        this.filtersView.setAdapter(this.filtersAdapter);
    }

    @Override
    public void bind(@NonNull final Object item) {
        final FilterGroup.SecondaryGroup secondaryGroup = (FilterGroup.SecondaryGroup) item;
        if (secondaryGroup == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        parentTitleView.setText(secondaryGroup.title);
        // Inner items are replaced on every bind; the count and action below are taken from
        // activeCount, which was fixed when the group was built.
        filtersAdapter.setItems(secondaryGroup.filters);
        // With nothing selected the count is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout; the button then offers select all and reports true.
        if (secondaryGroup.activeCount == 0) {
            selectedCountView.setVisibility(View.INVISIBLE);
            groupActionView.setText(R.string.filter_selection_select_all);
            // The listener captures this group instance and the next bind replaces it, so a press
            // always refers to the group last bound.
            groupActionView.setOnClickListener(view -> {
                if (onGroupAction != null) {
                    onGroupAction.invoke(secondaryGroup, true);
                }
            });
            return;
        }
        // Example: a group of three children with two active shows "2" and a clear action that
        // reports false.
        selectedCountView.setVisibility(View.VISIBLE);
        selectedCountView.setText(String.valueOf(secondaryGroup.activeCount));
        groupActionView.setText(R.string.filter_selection_clear);
        groupActionView.setOnClickListener(view -> {
            if (onGroupAction != null) {
                onGroupAction.invoke(secondaryGroup, false);
            }
        });
    }
}

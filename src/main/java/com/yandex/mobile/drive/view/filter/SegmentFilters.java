/*
 * Shows a horizontally scrolling row of FilterItem children, one per filter, with a single
 * selection. setFilters builds a key by mapping each filter through FilterNameMapper and joining
 * the results with dots, and rebuilds only when that key changes. A rebuild rebinds existing
 * children, hides surplus ones, adds new ones with click listeners, then lays the row out again.
 * onContentMeasured places visible children left to right at a fixed width and keeps the overflow
 * as the scroll range. applySelection checks the child whose filter id matches and notifies the
 * listener.
 */
package com.yandex.mobile.drive.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.sequences.SequencesKt;
import app.Dimens;
import app.ui.util.ViewUtilsKt;
import common.mobile.base.app.view.filter.FilterNameMapper;
import common.mobile.base.app.view.filter.IsVisible;
import common.mobile.base.app.view.filter.ItemClickListener;

import com.yandex.mobile.drive.model.entity.Filter;
import com.yandex.mobile.drive.view.main.HorScroll;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class SegmentFilters extends HorScroll {
    public Filter selectedFilter;
    public int contentWidth;
    /**
     * Key of the last list applied by setFilters, compared to skip rebuilds.
     */
    public String filtersKey = "";

    public List<Filter> filters;

    public SelectionListener listener;

    public final SelectionListener getListener() {
        return listener;
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    // Checks the item showing the given filter and notifies the listener.
    public static final void applySelection(SegmentFilters segmentFilters, Filter filter) {
        // Stored first so that children created later by setFilters get the right checked state.
        segmentFilters.selectedFilter = filter;
        Iterator iterator = SequencesKt.filterIsInstance(ViewUtilsKt.getChildren(segmentFilters), FilterItem.class).iterator();

        Integer itemFilterId;
        Integer selectedFilterId;

        while (iterator.hasNext()) {
            FilterItem it = (FilterItem) iterator.next();
            Filter itemFilter = it.getFilter();
            itemFilterId = itemFilter != null ? itemFilter.id : null;
            selectedFilterId = filter != null ? filter.id : null;
            // Ids are compared with areEqual, so two null ids count as a match.
            it.setChecked(Intrinsics.areEqual(itemFilterId, selectedFilterId));
        }

        SelectionListener selectionListener = segmentFilters.listener;
        if (selectionListener != null) {
            // Notified even when the filter is null or already selected.
            selectionListener.onSelected(filter);
        }

    }

    // Lays the visible items out in a row; contentWidth ends up as the scroll range.
    @Override
    public void onContentMeasured(int parentWidth, int parentHeight) {
        // Layout starts after a 20 dp leading margin.
        contentWidth = (int) Dimens.dpToPx(20);

        for (Iterator iterator = SequencesKt.filter(ViewUtilsKt.getChildren(this), IsVisible.INSTANCE).iterator(); iterator.hasNext(); ) {
            View child = (View) iterator.next();
            child.measure(
                ViewUtilsKt.exactly(Dimens.dpToPx(108)),
                ViewUtilsKt.atMost(parentHeight)
            );
            // Each child goes at the running x, and its right edge becomes the next x.
            ViewUtilsKt.setPosition(child, contentWidth, 0);
            contentWidth = child.getRight();
        }
        // Example: three 108 dp items plus 20 dp at each end make 364 dp; in a 300 dp parent the
        // range is 64 dp, and narrower content clamps to 0.
        contentWidth = Math.max(contentWidth + (int) Dimens.dpToPx(20) - parentWidth, 0);
    }

    @Override
    public int getScrollRange() {
        return contentWidth;
    }

    public final List<Filter> getFilters() {
        return filters;
    }

    public final void setFilters(final List<Filter> value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        } else {
            filters = value;
            // Separator ".", no prefix or postfix; a limit of -1 means nothing is truncated.
            final String newFiltersKey = SequencesKt.joinToString(SequencesKt.map(CollectionsKt.asSequence(value), FilterNameMapper.INSTANCE), ".",
                "", "", -1, "...", null
            );

            // Views are only rebuilt when the set of filters actually changed.
            if (!Intrinsics.areEqual(newFiltersKey, filtersKey)) {
                filtersKey = newFiltersKey;

                // Existing children are rebound in place, up to the shorter of the two counts.
                int filtersCount = Math.min(value.size(), getChildCount());
                for (int index = 0; index < filtersCount; ++index) {
                    View child = getChildAt(index);
                    // Children that are not FilterItem are left as they are.
                    FilterItem item = child instanceof FilterItem ? (FilterItem) child : null;
                    if (item != null) {
                        Filter filter = value.get(index);
                        item.setFilter(filter);
                        Integer filterId = filter.id;
                        Integer selectedFilterId = selectedFilter != null ? selectedFilter.id : null;
                        item.setChecked(Intrinsics.areEqual(filterId, selectedFilterId));
                        ViewUtilsKt.setVisible(item, true);
                    }
                }

                // Children beyond the new list are hidden rather than removed, so they can be
                // reused later.
                for (int index = value.size(); index < getChildCount(); ++index) {
                    View child = getChildAt(index);
                    Intrinsics.checkExpressionValueIsNotNull(child, "getChildAt(i)");
                    ViewUtilsKt.setVisible(child, false);
                }

                // The click listeners hold this view only through a weak reference.
                final WeakReference<SegmentFilters> segmentRef = new WeakReference<>(this);
                filtersCount = getChildCount();

                // Starts after the last existing child, so only filters without a view get a new
                // one.
                for (int size = value.size(); filtersCount < size; ++filtersCount) {
                    Filter filter = value.get(filtersCount);
                    final Context context = this.getContext();
                    final FilterItem filterItem = new FilterItem(context, null);

                    filterItem.setFilter(filter);
                    Integer filterId = filter.id;
                    Integer selId = selectedFilter != null ? selectedFilter.id : null;
                    filterItem.setChecked(Intrinsics.areEqual(filterId, selId));
                    ViewUtilsKt.setOnClick(filterItem, new ItemClickListener(filterItem, segmentRef));
                    addView(filterItem);
                }

                // Lays out again at the last measured size; before the first measure pass both are
                // 0.
                onContentMeasured(getMeasuredWidth(), getMeasuredHeight());
            }
        }
    }

    public SegmentFilters(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else {
            // Starts as an empty list until setFilters is called.
            filters = (List) EmptyList.INSTANCE;
            this.setClipChildren(false);
            this.setClipToPadding(false);
        }
    }

    public interface SelectionListener {
        void onSelected(Filter filter);
    }
}

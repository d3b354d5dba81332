/*
 * Click handler for filter items, switched on type: 0 toggles the item's filter in the primary set
 * and 1 in the secondary set. Either way the other set is cleared, the view rebuilds its list and
 * the selection listener receives the new active filters. Any other type throws a
 * NullPointerException.
 */
package com.yandex.mobile.drive.view.filter;

import app.ui.filter.FilterItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Toggles a clicked primary (type 0) or secondary (type 1) filter item.
 */
public final class FilterClickListener extends Lambda implements Function1 {
    public final int type;
    public final Object filtersView;

    public FilterClickListener(int i, Object filtersView) {
        super(1);
        type = i;
        this.filtersView = filtersView;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterItem filterItem;
        int i = this.type;
        if (i == 0) {
            filterItem = (FilterItem) obj;
            // Clearing the opposite set keeps a click from leaving primary and secondary
            // selections active together.
            FiltersView.toggleFilterItem((FiltersView) filtersView, ((FiltersView) filtersView).primaryFilters, filterItem.filter);
            ((FiltersView) filtersView).secondaryFilters.clear();
            ((FiltersView) filtersView).updateFilters();
            FiltersView.notifyActiveFiltersChanged((FiltersView) filtersView);
        } else if (i == 1) {
            filterItem = (FilterItem) obj;
            FiltersView.toggleFilterItem((FiltersView) filtersView, ((FiltersView) filtersView).secondaryFilters, filterItem.filter);
            ((FiltersView) filtersView).primaryFilters.clear();
            ((FiltersView) filtersView).updateFilters();
            FiltersView.notifyActiveFiltersChanged((FiltersView) filtersView);
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}

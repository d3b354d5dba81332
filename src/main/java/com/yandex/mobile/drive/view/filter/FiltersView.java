/*
 * Renders the available filters as groups in a RecyclerView and keeps the active selection as two
 * ordered sets, filters without parents and filters with parents, whose union is the active set.
 * Item clicks, group check changes and the clear-all button each edit those sets, call
 * updateFilters to rebuild the adapter items, then notify the selection listener. setFilters and
 * setActiveFilters also rebuild but do not notify, and nothing is rebuilt until a filter list has
 * been supplied.
 */
package com.yandex.mobile.drive.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.welledex.model.Filter;
import app.location.ui.LifecycleView;
import app.ui.filter.FilterGroup;
import app.ui.filter.FilterGroupAdapter;
import app.ui.filter.FilterItem;
import app.ui.filter.FilterSelectionListener;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Displays a list of filters and keeps track of which of them are active.
 */
public final class FiltersView extends ConstraintLayout implements LifecycleView {
    public final RecyclerView filtersList;

    public final View clearAllView;

    @Nullable
    public FilterSelectionListener activeFiltersListener;

    @Nullable
    public List<Filter> filters;

    public final FilterGroupAdapter adapter;

    /**
     * Active filters that have no parents.
     */
    @NonNull
    public Set<Filter> primaryFilters = new LinkedHashSet<>();

    /**
     * Active filters that have parents.
     */
    @NonNull
    public Set<Filter> secondaryFilters = new LinkedHashSet<>();

    public FiltersView(@NonNull Context context) {
        this(context, null, 2, null);
    }

    public FiltersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attach true makes the layout's views children of this view, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_filters, this, true);

        View view = findViewById(R.id.availableFilters);
        filtersList = (RecyclerView) view;

        view = findViewById(R.id.filtersClearAll);
        clearAllView = view;

        adapter = new FilterGroupAdapter();
        adapter.primaryClicks.subscribe(new FilterClickListener(0, this));
        adapter.secondaryClicks.subscribe(new FilterClickListener(1, this));

        class SelectionListener extends Lambda implements Function2 {

            @Override
            public Object invoke(Object group, Object checked) {
                FilterGroup filterGroup = (FilterGroup) group;
                boolean isChecked = ((Boolean) checked).booleanValue();
                // Checking a group adds every filter of the group to the secondary set and drops
                // all primary selections; unchecking removes only that group's filters and leaves
                // the primary set unchanged.
                if (isChecked) {
                    Set<Filter> set = secondaryFilters;
                    Iterable<FilterItem> filters = filterGroup.getFilters();
                    // Initial capacity is the source size when the source is a collection,
                    // otherwise 10.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filters, 10));
                    Iterator<FilterItem> it = filters.iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next().filter);
                    }
                    set.addAll(arrayList);
                    primaryFilters.clear();
                } else {
                    Set<Filter> set = secondaryFilters;
                    Iterable<FilterItem> filters = filterGroup.getFilters();
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filters, 10));
                    Iterator<FilterItem> it = filters.iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next().filter);
                    }
                    set.removeAll(arrayList);
                }
                updateFilters();
                notifyActiveFiltersChanged(FiltersView.this);
                return Unit.INSTANCE;
            }

            SelectionListener() {
                super(2);
            }
        }

        adapter.groupActionListener = new SelectionListener();
        clearAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clear-all empties both sets, which also makes this button invisible on the
                // rebuild, provided a filter list is set.
                primaryFilters.clear();
                secondaryFilters.clear();
                updateFilters();
                notifyActiveFiltersChanged(FiltersView.this);
            }
        });
    }

    /**
     * Bit 2 of the mask means attrs was omitted, so null is passed in its place.
     */
    public FiltersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, DefaultConstructorMarker marker) {
        this(context, (defStyleAttr & 2) != 0 ? null : attrs);
    }

    public static final void notifyActiveFiltersChanged(FiltersView view) {
        FilterSelectionListener listener = view.activeFiltersListener;
        if (listener != null) {
            // A fresh union is built on each notification; with no listener, nothing is computed.
            listener.onFiltersSelected(view.getActiveFilters());
        }
    }

    public static final void toggleFilterItem(FiltersView view, Set set, Object item) {
        view.toggleItem(set, item);
    }

    public static final void redraw(FiltersView view) {
        view.updateFilters();
    }

    private Set<Filter> getActiveFilters() {
        // Returns a new set holding primary filters first and then secondary ones, so editing it
        // changes neither field.
        return kotlin.collections.SetsKt.plus(primaryFilters, (Iterable) secondaryFilters);
    }

    @Override
    public void show() {
        filtersList.setAdapter(null);
    }

    public final void setFilters(@NonNull List<Filter> filters) {
        // areEqual accepts null, so the first non-null list always triggers a rebuild, while an
        // equal list skips it.
        if (!Intrinsics.areEqual(this.filters, filters)) {
            this.filters = filters;
            updateFilters();
        }
    }

    public final void setActiveFilters(@NonNull Set<Filter> set) {
        // Nothing happens when the set already equals the current selection or before any filter
        // list arrives, so an early call is dropped rather than kept.
        if (!Intrinsics.areEqual(getActiveFilters(), set) && filters != null) {
            Collection destination = new ArrayList();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Only leaf filters, those without children, are kept, and the leaves are then
                // split by whether they have parents. For input {A with children, B with no
                // parents, C whose parent is A} the result is primary {B} and secondary {C}, and A
                // is dropped.
                if (((Filter) next).children.isEmpty()) {
                    destination.add(next);
                }
            }
            List list = (List) destination;
            Collection primary = new ArrayList();
            Collection secondary = new ArrayList();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Object leaf = it2.next();
                if (((Filter) leaf).parents.isEmpty()) {
                    primary.add(leaf);
                } else {
                    secondary.add(leaf);
                }
            }
            // Both fields are replaced by new sets, so sets obtained earlier from them no longer
            // hold the live selection.
            primaryFilters = new LinkedHashSet<>((List<Filter>) primary);
            secondaryFilters = new LinkedHashSet<>((List<Filter>) secondary);
            updateFilters();
        }
    }

    public final <T> void toggleItem(Set<T> set, T item) {
        // remove returns true when the item was present, so one call turns a present item off and
        // an absent one on.
        if (!set.remove(item)) {
            set.add(item);
        }
    }

    @Override
    public void hide() {
        filtersList.setAdapter(adapter);
    }

    public final void updateFilters() {
        List<Filter> list = this.filters;
        // Before setFilters supplies a list, this does nothing, including leaving the clear
        // button's visibility as it was.
        if (list != null) {
            Set<Filter> activeFilters = getActiveFilters();
            // The invisible state keeps the clear button's layout space.
            clearAllView.setVisibility(!activeFilters.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            adapter.setItems(FilterGroup.Companion.buildGroups(list, activeFilters));
            // After new items are set, the view is re-measured with exact specs equal to its
            // current measured width and height, then given origin 0,0 through the helper.
            measure(ViewUtilsKt.exactSpec(getMeasuredWidth()), ViewUtilsKt.exactSpec(getMeasuredHeight()));
            ViewUtilsKt.setOrigin(this, 0, 0);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public final FilterSelectionListener getActiveFiltersListener() {
        return activeFiltersListener;
    }

    public final void setActiveFiltersListener(FilterSelectionListener listener) {
        activeFiltersListener = listener;
    }

    public final void setContentBottomPadding(int dp) {
        filtersList.setPaddingRelative(0, 0, 0, dp);
        // Clipping to padding is turned off whenever the bottom padding is nonzero, so list items
        // can draw into that bottom area while scrolling.
        filtersList.setClipToPadding(dp == 0);
    }

    public final int getContentBottomPadding() {
        return filtersList.getPaddingBottom();
    }
}

/*
 * Turns a flat list of filters into display groups for the filter screen. buildGroups splits the
 * input: root filters with no children are gathered into one PrimaryGroup, and each filter that
 * has children becomes a SecondaryGroup that lists those children. Both kinds of group hold
 * FilterItem rows built by toFilterItems, whose active flag comes from membership in the caller's
 * active set. Groups compare by their title and items rather than by identity, and
 * FilterGroupAdapter picks a view type from the concrete subclass.
 */
package app.ui.filter;

import androidx.annotation.NonNull;

import app.welledex.model.Filter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Base type for one row of the filter list; the shown subclasses are PrimaryGroup and
 * SecondaryGroup, and FilterGroupAdapter throws for any other subclass.
 */
public abstract class FilterGroup {

    public FilterGroup() {
    }

    /**
     * Items shown inside this group, in display order.
     */
    public abstract List<FilterItem> getFilters();

    public static final Companion Companion = new Companion(null);


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Result order: the primary group comes first and only when there are root leaf filters,
         * then one secondary group per parent filter in input order. Empty input gives an empty
         * list. Leaf filters that have parents are never listed on their own; they show up only
         * through the children list of some filter in the input. Example: filters [A, B, C] where
         * B has children [C] and C has parent B, with active set {C}: the result is a primary
         * group with A inactive, then a group titled with B's text holding C as active.
         */
        @NonNull
        public final List<FilterGroup> buildGroups(@NonNull final List<Filter> filters, @NonNull final Set<Filter> activeFilters) {
            if (filters == null) {
                Intrinsics.checkNotNullParameter(null, "filters");
                throw null;
            }
            if (activeFilters == null) {
                Intrinsics.checkNotNullParameter(null, "activeFilters");
                throw null;
            }
            List filtersWithoutChildren = new ArrayList();
            List filtersWithChildren = new ArrayList();
            for (Object element : filters) {
                // A filter with a non-empty children list always goes to the secondary side, even
                // if it also has parents.
                if (((Filter) element).children.isEmpty()) {
                    filtersWithoutChildren.add(element);
                } else {
                    filtersWithChildren.add(element);
                }
            }
            List rootFiltersWithoutChildren = new ArrayList();
            for (Object element : filtersWithoutChildren) {
                // Only leaves without parents qualify for the primary group.
                if (((Filter) element).parents.isEmpty()) {
                    rootFiltersWithoutChildren.add(element);
                }
            }
            List destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtersWithChildren, 10));
            for (Object element : filtersWithChildren) {
                final Filter filter = (Filter) element;
                // Items come from filter.children, not from the input list, so their order and
                // membership follow the parent's own children list.
                destination.add(new SecondaryGroup(filter.text, toFilterItems(filter.children, activeFilters)));
            }
            // Kotlin's plus puts the elements of the first collection first and then the secondary
            // groups, in a new list.
            if (!rootFiltersWithoutChildren.isEmpty()) {
                return kotlin.collections.CollectionsKt.plus((Collection) d.i.a.b.e.r.f.d(new PrimaryGroup(toFilterItems(rootFiltersWithoutChildren, activeFilters))), (Iterable) destination);
            }
            return destination;
        }

        /**
         * Builds one item per filter in the same order, with isActive from activeFilters.contains,
         * so matching relies on Filter's equals and hashCode; duplicates in filters yield
         * duplicate items.
         */
        public final List<FilterItem> toFilterItems(List<Filter> filters, Set<Filter> activeFilters) {
            Collection collection = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filters, 10));
            for (final Filter filter : filters) {
                collection.add(new FilterItem(filter, activeFilters.contains(filter)));
            }
            return (List) collection;
        }
    }

    /**
     * Group holding the top-level leaf filters; it has no title field.
     */
    public static final class PrimaryGroup extends FilterGroup {

        public final List<FilterItem> filters;

        public PrimaryGroup(List<FilterItem> filters) {
            super();
            if (filters != null) {
                this.filters = filters;
                return;
            }
            Intrinsics.checkNotNullParameter(null, "filters");
            throw null;
        }

        /**
         * Value equality over the item list, so groups with the same items in the same order are
         * equal.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrimaryGroup) {
                    if (Intrinsics.areEqual(this.filters, ((PrimaryGroup) other).filters)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public List<FilterItem> getFilters() {
            return this.filters;
        }

        public int hashCode() {
            List<FilterItem> list = this.filters;
            if (list != null) {
                return list.hashCode();
            }
            return 0;
        }

        @NonNull
        public String toString() {
            StringBuilder builder = new StringBuilder("PrimaryGroup(filters=");
            builder.append(this.filters);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Group for one parent filter: the parent's text becomes the title and its children the items.
     */
    public static final class SecondaryGroup extends FilterGroup {

        @NonNull
        public final List<FilterItem> filters;

        /**
         * Number of items with isActive set, counted once in the constructor, so later changes to
         * the list are not reflected. The count goes through Kotlin's overflow guard, which throws
         * if it passes Integer.MAX_VALUE. Example: three items of which two are active give 2.
         */
        public final int activeCount;

        @NonNull
        public final String title;

        public SecondaryGroup(String title, List<FilterItem> filters) {
            super();
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            } else if (filters != null) {
                this.title = title;
                this.filters = filters;
                List list2 = this.filters;
                boolean isCollection = list2 instanceof Collection;
                int i = 0;
                if (!isCollection || !list2.isEmpty()) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        if (((FilterItem) it.next()).isActive && (i = i + 1) < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                this.activeCount = i;
            } else {
                Intrinsics.checkNotNullParameter(null, "filters");
                throw null;
            }
        }

        /**
         * Compares title and items only; activeCount is left out because it is derived from the
         * items.
         */
        @SuppressWarnings("RedundantIfStatement")
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SecondaryGroup) {
                    if (Intrinsics.areEqual(this.title, ((SecondaryGroup) other).title) &&
                        Intrinsics.areEqual(this.filters, ((SecondaryGroup) other).filters)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public List<FilterItem> getFilters() {
            return this.filters;
        }

        /**
         * Title hash times 31 plus the list hash, built from the same fields equals uses.
         */
        public int hashCode() {
            String str = this.title;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            List<FilterItem> list = this.filters;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        @NonNull
        public String toString() {
            StringBuilder builder = new StringBuilder("SecondaryGroup(title=");
            builder.append(this.title);
            builder.append(", filters=");
            builder.append(this.filters);
            builder.append(")");
            return builder.toString();
        }
    }
}

/*
 * Pairs a Filter with whether it is currently selected, serving as the row model for the inner
 * filter lists.
 */
package app.ui.filter;

import app.welledex.model.Filter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItem {

    public final Filter filter;

    public final boolean isActive;

    public FilterItem(final Filter filter, final boolean isActive) {
        if (filter == null) {
            Intrinsics.checkNotNullParameter(null, "filter");
            throw null;
        }
        this.filter = filter;
        this.isActive = isActive;
    }

    /**
     * Equal only when both the filter and the active flag match, so toggling selection produces an
     * item that no longer equals the old one.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilterItem) {
                if (Intrinsics.areEqual(filter, ((FilterItem) other).filter) &&
                    isActive == ((FilterItem) other).isActive) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Filter hash times 31, plus 1 when active. Example: a filter hash of 7 gives 218 when active
     * and 217 when not.
     */
    @Override
    public int hashCode() {
        final Filter filter = this.filter;
        return ((filter != null ? filter.hashCode() : 0) * 31) + (isActive ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FilterItem(filter=");
        sb.append(this.filter);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(")");
        return sb.toString();
    }
}

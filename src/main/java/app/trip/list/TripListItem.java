package app.trip.list;

import app.carousel.adapter.DiffableItem;
import app.resources2.TripDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * A row of the trip history list (TripsAdapter): a trip, the header of a month, or the loader cell
 * at the end. Rows are the same row when isSame holds; a trip row is the same trip when the
 * session id matches, and its content is unchanged when the details are equal.
 */
public abstract class TripListItem extends DiffableItem<TripListItem> {

    /** A trip cell. */
    public static final class TripItem extends TripListItem {
        public final TripDetails tripDetails;

        public TripItem(TripDetails tripDetails) {
            if (tripDetails == null) {
                Intrinsics.checkNotNullParameter(null, "tripDetails");
                throw null;
            }
            this.tripDetails = tripDetails;
        }

        @Override
        public boolean isSame(TripListItem other) {
            return other instanceof TripItem
                    && Intrinsics.areEqual(((TripItem) other).tripDetails.sessionId, this.tripDetails.sessionId);
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof TripItem && Intrinsics.areEqual(((TripItem) obj).tripDetails, this.tripDetails));
        }

        @Override
        public int hashCode() {
            String id = this.tripDetails.sessionId;
            return id != null ? id.hashCode() : 0;
        }
    }

    /** The header before the first trip of a month, showing the month's label. */
    public static final class DateSeparator extends TripListItem {
        public final String month;

        public DateSeparator(String month) {
            if (month == null) {
                Intrinsics.checkNotNullParameter(null, "month");
                throw null;
            }
            this.month = month;
        }

        @Override
        public boolean isSame(TripListItem other) {
            return equals(other);
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof DateSeparator && Intrinsics.areEqual(((DateSeparator) obj).month, this.month));
        }

        @Override
        public int hashCode() {
            return this.month.hashCode();
        }
    }

    /** The loader cell after the last trip: a spinner, or the retry controls when error is set. */
    public static final class ProgressItem extends TripListItem {
        public final boolean error;

        public ProgressItem(boolean error) {
            this.error = error;
        }

        /** There is one loader cell: it stays the same row when it turns from loading to error. */
        @Override
        public boolean isSame(TripListItem other) {
            return other instanceof ProgressItem;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ProgressItem && ((ProgressItem) obj).error == this.error;
        }

        @Override
        public int hashCode() {
            return ProgressItem.class.hashCode();
        }
    }
}

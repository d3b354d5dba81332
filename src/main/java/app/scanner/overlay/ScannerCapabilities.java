/*
 * An immutable pair of flags telling whether auto booking and filters are allowed in the current
 * scan area, compared by value.
 */
package app.scanner.overlay;

public final class ScannerCapabilities {
    public final boolean autoBookingAllowed;
    public final boolean filtersAllowed;

    public ScannerCapabilities(boolean autoBookingAllowed, boolean filtersAllowed) {
        this.autoBookingAllowed = autoBookingAllowed;
        this.filtersAllowed = filtersAllowed;
    }

    @Override
    public String toString() {
        return "ScannerCapabilities(autoBookingAllowed=" + this.autoBookingAllowed + ", filtersAllowed=" + this.filtersAllowed + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the first flag times 31 plus the second flag, each counted as 0 or 1. Both
        // true gives 31 + 1 = 32, and the four combinations give 0, 1, 31 and 32, all distinct.
        int result = (this.autoBookingAllowed ? 1 : 0) * 31;
        return result + (this.filtersAllowed ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScannerCapabilities)) {
            return false;
        }
        ScannerCapabilities that = (ScannerCapabilities) obj;
        return this.autoBookingAllowed == that.autoBookingAllowed && this.filtersAllowed == that.filtersAllowed;
    }
}

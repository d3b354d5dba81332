/*
 * Immutable value holding one scanner request: the scan center, the current and start timestamps,
 * the await and walk times, the auto-booking flag and the filters. Equality, hashing and the text
 * form cover those seven fields. waitSeconds is derived from two of them in the constructor, so
 * equal objects also agree on it.
 */
package app.scanner.overlay;

import app.welledex.model.Filter;
import app.welledex.model.GeoPoint;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ScannerSettings {
    public final GeoPoint scanCenter;

    public final long currentTimestamp;

    public final long startTimestamp;

    public final long awaitTime;

    public final long walkTime;

    public final boolean autoBookingEnabled;

    public final List<Filter> filters;

    /**
     * Seconds left before the start, never negative: a start of 1000 with a current time of 400
     * gives 600, and a start at or before the current time gives 0.
     */
    public final long waitSeconds;

    @Override
    public String toString() {
        // The text labels the timestamps and times with a Seconds suffix and leaves out
        // waitSeconds.
        return "ScannerSettings(scanCenter=" + this.scanCenter + ", currentTimestampSeconds=" + this.currentTimestamp + ", startTimestampSeconds=" + this.startTimestamp + ", awaitTimeSeconds=" + this.awaitTime + ", walkTimeSeconds=" + this.walkTime + ", isAutoBookingEnabled=" + this.autoBookingEnabled + ", filters=" + this.filters + ")";
    }

    @Override
    public int hashCode() {
        GeoPoint scanCenter = this.scanCenter;
        int result = (scanCenter != null ? scanCenter.hashCode() : 0) * 31;
        long currentTimestamp = this.currentTimestamp;
        long startTimestamp = this.startTimestamp;
        long awaitTime = this.awaitTime;
        long walkTime = this.walkTime;
        int autoBooking = this.autoBookingEnabled ? 1 : 0;
        // Each long is folded to an int as x ^ (x >>> 32) before the multiply-by-31 chain, and the
        // boolean counts as 1 or 0; these are the same fields that equals compares.
        int hash = (((((result + (int) (currentTimestamp ^ currentTimestamp >>> 32)) * 31 + (int) (startTimestamp ^ startTimestamp >>> 32)) * 31
                + (int) (awaitTime ^ awaitTime >>> 32)) * 31 + (int) (walkTime ^ walkTime >>> 32)) * 31
                + (autoBooking != 0 ? 1 : autoBooking)) * 31;
        List<Filter> filters = this.filters;
        return hash + (filters != null ? filters.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScannerSettings) {
                ScannerSettings settings = (ScannerSettings) other;
                // Filters are compared with the list's own equals, so both their order and the
                // equality of each element count.
                if (Intrinsics.areEqual(this.scanCenter, settings.scanCenter) && this.currentTimestamp == settings.currentTimestamp && this.startTimestamp == settings.startTimestamp && this.awaitTime == settings.awaitTime && this.walkTime == settings.walkTime && this.autoBookingEnabled == settings.autoBookingEnabled && Intrinsics.areEqual(this.filters, settings.filters)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ScannerSettings(GeoPoint scanCenter, long currentTimestamp, long startTimestamp, long awaitTime, long walkTime, boolean autoBookingEnabled, List<Filter> filters) {
        if (scanCenter == null) {
            Intrinsics.checkNotNullParameter(null, "scanCenter");
            throw null;
        }
        if (filters == null) {
            Intrinsics.checkNotNullParameter(null, "filters");
            throw null;
        }
        this.scanCenter = scanCenter;
        this.currentTimestamp = currentTimestamp;
        this.startTimestamp = startTimestamp;
        this.awaitTime = awaitTime;
        this.walkTime = walkTime;
        this.autoBookingEnabled = autoBookingEnabled;
        // The filters list is stored by reference, not copied.
        this.filters = filters;
        this.waitSeconds = Math.max(0L, this.startTimestamp - this.currentTimestamp);
    }
}

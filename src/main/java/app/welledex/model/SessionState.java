/*
 * Models a session as one of two shapes with final fields, both extending an abstract base.
 * WorkingState holds a center point, start and expiry dates, a walk time, an auto-booking flag and
 * filter names. IdleState holds walk and await times and the same flag. Neither adds logic beyond
 * equality, hashing and a readable text form over all of its fields, so states built from equal
 * arguments are equal and hash alike.
 */
package app.welledex.model;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionState {

    public static final class WorkingState extends SessionState {
        public final boolean autoBookingEnabled;
        public final List<String> filterNames;
        public final GeoPoint center;
        public final Date expiresAt;
        public final Date startsAt;
        /**
         * Stored as a long; hashCode folds it to 32 bits as (int)(v ^ (v >>> 32)), the same
         * folding Long.hashCode uses.
         */
        public final long walkTimeSeconds;

        public WorkingState(GeoPoint center, Date startsAt, Date expiresAt, long walkTimeSeconds, boolean autoBookingEnabled, List<String> filterNames) {
            // Passes null for the marker, which the base constructor ignores.
            super(null);
            this.center = center;
            this.startsAt = startsAt;
            this.expiresAt = expiresAt;
            this.walkTimeSeconds = walkTimeSeconds;
            this.autoBookingEnabled = autoBookingEnabled;
            this.filterNames = filterNames;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof WorkingState) {
                    WorkingState workingState = (WorkingState) obj;
                    // Checks every field. Dates match when their millisecond times match, and
                    // filterNames uses List equality, so the same names in another order make the
                    // two states unequal.
                    if (Intrinsics.areEqual(this.center, workingState.center) && Intrinsics.areEqual(this.startsAt, workingState.startsAt) && Intrinsics.areEqual(this.expiresAt, workingState.expiresAt) && this.walkTimeSeconds == workingState.walkTimeSeconds && this.autoBookingEnabled == workingState.autoBookingEnabled && Intrinsics.areEqual(this.filterNames, workingState.filterNames)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            GeoPoint geoPoint = this.center;
            int filterNamesHash = 0;
            int centerHash = (geoPoint != null ? geoPoint.hashCode() : 0) * 31;
            Date startDate = this.startsAt;
            int startsAtHash = (centerHash + (startDate != null ? startDate.hashCode() : 0)) * 31;
            Date expiryDate = this.expiresAt;
            int expiresAtHash = (startsAtHash + (expiryDate != null ? expiryDate.hashCode() : 0)) * 31;
            long walkTime = this.walkTimeSeconds;
            // Folds walkTimeSeconds into 32 bits, then adds 1 or 0 for the flag; for example, 300
            // seconds contributes 300, since its high 32 bits are zero.
            int autoBookingHash = (((expiresAtHash + ((int) (walkTime ^ (walkTime >>> 32)))) * 31) + (this.autoBookingEnabled ? 1 : 0)) * 31;
            List<String> names = this.filterNames;
            if (names != null) {
                filterNamesHash = names.hashCode();
            }
            return autoBookingHash + filterNamesHash;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The text form is labelled Working rather than WorkingState.
            sb.append("Working(center=");
            sb.append(this.center);
            sb.append(", startsAt=");
            sb.append(this.startsAt);
            sb.append(", expiresAt=");
            sb.append(this.expiresAt);
            sb.append(", walkTimeSeconds=");
            sb.append(this.walkTimeSeconds);
            sb.append(", autoBookingEnabled=");
            sb.append(this.autoBookingEnabled);
            sb.append(", filterNames=");
            sb.append(this.filterNames);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class IdleState extends SessionState {
        public final long awaitTimeSeconds;
        public final boolean autoBookingEnabled;
        public final long walkTimeSeconds;

        /**
         * The argument order (walk, await, flag) differs from the field declaration order;
         * hashCode and toString follow the argument order.
         */
        public IdleState(long walkTimeSeconds, long awaitTimeSeconds, boolean autoBookingEnabled) {
            super(null);
            this.walkTimeSeconds = walkTimeSeconds;
            this.awaitTimeSeconds = awaitTimeSeconds;
            this.autoBookingEnabled = autoBookingEnabled;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof IdleState) {
                    IdleState idleState = (IdleState) obj;
                    // Compares the two times by value, plus the flag; none of the three needs null
                    // handling, since all are primitives.
                    if (this.walkTimeSeconds == idleState.walkTimeSeconds && this.awaitTimeSeconds == idleState.awaitTimeSeconds && this.autoBookingEnabled == idleState.autoBookingEnabled) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            long walkTime = this.walkTimeSeconds;
            long awaitTime = this.awaitTimeSeconds;
            // Example: walk 60, await 120 and flag true give (60*31+120)*31+1 = 1980*31+1 = 61381.
            int timesHash = ((((int) (walkTime ^ (walkTime >>> 32))) * 31) + ((int) (awaitTime ^ (awaitTime >>> 32)))) * 31;
            return timesHash + (this.autoBookingEnabled ? 1 : 0);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The text form is labelled Idle.
            sb.append("Idle(walkTimeSeconds=");
            sb.append(this.walkTimeSeconds);
            sb.append(", awaitTimeSeconds=");
            sb.append(this.awaitTimeSeconds);
            sb.append(", autoBookingEnabled=");
            sb.append(this.autoBookingEnabled);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Takes a Kotlin DefaultConstructorMarker and ignores it; both nested classes call it with
     * null.
     */
    public SessionState(DefaultConstructorMarker marker) {
    }
}

/*
 * Comparator that SortedResultCallback uses to sort CarWithDistance entries by distance in
 * ascending order.
 */
package app.cluster;

import java.util.Comparator;

// Orders cars by distance, cars without a distance last
public final class DistanceComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        Integer firstDistance = ((CarWithDistance) first).distance;
        // A missing distance becomes Integer.MAX_VALUE, so 3 sorts before 12, which sorts before a
        // missing distance. Two missing distances compare equal. Both arguments must be
        // CarWithDistance for the casts.
        Integer firstValue = firstDistance != null ? firstDistance.intValue() : Integer.MAX_VALUE;
        Integer secondDistance = ((CarWithDistance) second).distance;
        return kotlin.comparisons.ComparisonsKt.compareValues(firstValue, Integer.valueOf(secondDistance != null ? secondDistance.intValue() : Integer.MAX_VALUE));
    }
}

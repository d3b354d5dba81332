/*
 * Casts both arguments to Number and compares the absolute values of their doubles, so -5 and 5
 * tie; a non-number throws ClassCastException.
 */
package app.welledex.model;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders numbers by their absolute value. */
public final class AbsoluteValueComparator<T> implements Comparator<T> {
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(Double.valueOf(Math.abs(((Number) first).doubleValue())), Double.valueOf(Math.abs(((Number) second).doubleValue())));
    }
}

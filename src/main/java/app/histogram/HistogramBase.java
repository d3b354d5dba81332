package app.histogram;

import java.util.concurrent.TimeUnit;

/**
 * Abstract histogram class. Objects inherited from the {@link HistogramBase} record integer values.
 *
 * Histograms with the same name but different implementations must be avoided, because the
 * name is registered with a single implementation.
 */
public abstract class HistogramBase {

    public final String name;

    public HistogramBase(String name) {
        this.name = name;
    }

    /**
     * Add a single sample to this histogram
     */
    public abstract void addSample(int value);

    /**
     * Add multiple samples of the same value
     */
    public abstract void addSamples(int value, int count);

    /**
     * An easier method of adding durations to a histogram
     */
    public void addDuration(long duration, TimeUnit unit) {
        if (unit == TimeUnit.NANOSECONDS || unit == TimeUnit.MICROSECONDS) {
            // Sub-millisecond precision is lost by the conversion below.
        }
        // Durations are recorded in whole milliseconds, e.g. 1999 microseconds records 1; values
        // outside int range are clamped first.
        this.addSample(HistogramBase.clampToInt(unit.toMillis(duration)));
    }


    /**
     * Saturating cast, e.g. 3,000,000,000 becomes 2,147,483,647 instead of wrapping to a negative
     * number.
     */
    public static int clampToInt(long x) {
        return (int) (x > Integer.MAX_VALUE ? Integer.MAX_VALUE : (x < Integer.MIN_VALUE ? Integer.MIN_VALUE : x));
    }

    /**
     * Value derived from the histogram name that keys this histogram's samples
     */
    abstract public long getMinimum();


    /**
     * Validates a snapshot of this histogram; returns error flags, 0 when valid.
     */
    public int validate(Samples s) {
        // The default reports no errors; ExponentialHistogram overrides it with real checks.
        return 0;
    }

    /**
     * Check if supplied values match the ranges of live bounds
     */
    public abstract boolean matchesBuckets(int minimum, int maximum, int bucketCount);

    /**
     * Transfer the values from the live samples (collected since the last call to this method)
     * into a samples container you own, which mush be created with identical
     * histogram bounds.
     */
    public abstract Samples snapshot();


}

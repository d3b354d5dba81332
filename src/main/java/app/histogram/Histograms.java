package app.histogram;

/**
 * Utility class constructing histogram
 */
public class Histograms {

    /**
     * Creates a linear histogram for values from 1 up to |max| using |max| + 1 buckets.
     */
    public static HistogramBase createLinear(String name, int max) {
        // max + 1 buckets is also the maxCount limit for min 1, e.g. max 10 gives 11 buckets.
        ExponentialHistogram.BucketConfig config = ExponentialHistogram.createConfig(1, max, max + 1);
        return new LinearHistogram.LinearFactory(name, config.min, config.max, config.bucketCount).build();
    }

    /**
     * Creates a histogram for any positive values up to |max| using |bucketCount| buckets.
     */
    public static HistogramBase createExponential(String name, long min, long max, int bucketCount) {
        // Long arguments saturate to int first, e.g. Long.MAX_VALUE becomes Integer.MAX_VALUE,
        // which createConfig then caps to Integer.MAX_VALUE - 1.
        return ExponentialHistogram.createExponential(name, HistogramBase.clampToInt(min), HistogramBase.clampToInt(max),
                bucketCount);
    }
}

package app.histogram;

/**
 * {@link LinearHistogram} Implements a histogram whose bucket boundaries on within a linear scale.
 * {@link LinearHistogram} should only be used for small range and when more precision for larger
 * value are required.
 *
 */
public class LinearHistogram extends ExponentialHistogram {

    public LinearHistogram(String name, BucketBounds ranges) {
        super(name, ranges);
    }

    /**
     * Creates a linear histogram for values from |min| up to |max| using |bucketCount| buckets.
     */
    public static HistogramBase createExponential(String name, int min, int max, int bucketCount) {
        // No extra log line here when the config is invalid; only createConfig's own messages
        // appear.
        BucketConfig config = createConfig(min, max, bucketCount);
        return new LinearFactory(name, config.min, config.max, config.bucketCount).build();
    }


    public static class LinearFactory extends Factory {
        public LinearFactory(String name, int minimum, int maximum, int bucketCount) {
            super(name, LinearHistogram.class, minimum, maximum, bucketCount);
        }

        @Override
        public HistogramBase createHistogram(BucketBounds bounds) {
            return new LinearHistogram(name, bounds);
        }

        @Override
        public BucketBounds computeBuckets() {
            // prepare buckets boundaries array where value of [1] is minimum and value
            // of [bounds.length - 1] is INT_MAX and values of [2, bounds.length - 2] are computed here.
            BucketBounds bounds = new BucketBounds(bucketCount+1);
            double offsetSnapshot = minimum;
            double endOfRange = maximum;

            for (int i = 1, ubc = bounds.getBucketCount(); i < ubc; ++i)
                bounds.values[i] = (int) ((((ubc - 1) - i) * offsetSnapshot+(i - 1) * endOfRange) / (ubc - 2) + 0.5);

            bounds.values[bounds.getBucketCount()] = Integer.MAX_VALUE;
            bounds.checksum = bounds.computeChecksum();
            return bounds;
        }
    }


}

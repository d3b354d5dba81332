package app.histogram;

import android.util.Log;

import java.util.Locale;

/**
 * {@link ExponentialHistogram} implements a histogram whose bucket boundaries are on an exponential
 * scale.
 */
@SuppressWarnings("WeakerAccess")
public class ExponentialHistogram extends HistogramBase {


    /**
     * Creates live and cumulative {@link BucketedSamples} for this histogram. Current snapshot
     * of histogram work with any values in range [0, Integer.MAX_VALUE).
     */
    public ExponentialHistogram(String name, BucketBounds ranges) {
        super(name);
        // live and cumulative share the same bounds object.
        live = new BucketedSamples(d.i.a.b.e.r.f.f(name), ranges);
        // cumulative reuses the min key that live already holds, so snapshots merged into it stay
        // under the same key.
        cumulative = new BucketedSamples(live.counters.min, ranges);
    }

    /**
     * Returns the value derived from the histogram name that keys this histogram's samples.
     */
    @Override
    public long getMinimum() {
        return live.counters.min;
    }

    /**
     * Add an entry to appropriate bucket. Value is capped at Integer.MAX_VALUE - 1 and value less 0
     * are treated as 0.
     */
    @Override
    public void addSample(int value) {
        addSamples(value, 1);
    }

    /**
     * Add entries to appropriate bucket. Value is capped at Integer.MAX_VALUE - 1 and value less 0
     * are treated as 0.
     */
    @Override
    public void addSamples(int value, int count) {
        if (value > Integer.MAX_VALUE - 1) {
            value = Integer.MAX_VALUE  - 1;
        }
        if (value < 0) {
            value = 0;
        }

        // Checked after clamping: a zero or negative count never changes buckets or totals.
        if (count <= 0) {
            return;
        }
        BucketedSamples samples = live;
        int index = samples.getBucketIndex(value);
        // Without a counts array, the call on counters.spare is tried first; when it returns true
        // the sample is counted without allocating the array.
        if (samples.getCounts() == null) {
            // No counts array yet: try the spare counter first.
            boolean stored = false;
            if (d.i.a.b.e.r.f.a(samples.counters.spare, index, count)) {
                // Widening to long before multiplying avoids int overflow, e.g. value
                // 2,000,000,000 with count 3 adds 6,000,000,000.
                samples.addTotals(value * 1L * count, count);
                stored = true;
            }
            if (stored) {
                // Counts may exist by now even though it was null above; the spare is then moved
                // into it.
                if (samples.getCounts() != null) {
                    samples.moveSpareToCounts();
                }
                return;
            }
            samples.allocateCounts();
        }
        // Buckets and totals are two separate atomic updates, so a reader between them sees
        // getCount and getBucketTotal differ; validate tolerates gaps of up to 5.
        samples.getCounts().addAndGet(index, count);
        samples.addTotals(count * 1L * value, count);
    }

    public int getBucketBound(int b) {
        // b indexes the bounds array, which has one more entry than the bucket count.
        return live.bounds.values[b];
    }

    /**
     * Return the number of bucket in the live histogram.
     */
    public int getBucketCount() {
        return live.bounds.getBucketCount();
    }

    /**
     * Check if supplied values match the ranges of live bounds
     */
    @Override
    public boolean matchesBuckets(int min, int max, int count) {
        BucketBounds bounds = live.bounds;
        // With count buckets, values[1] is the minimum and values[count - 1] the maximum written
        // by computeBuckets; with fewer than two, -1 stands in for both.
        boolean hasRange = bounds.getBucketCount() >= 2;
        return count == getBucketCount() &&
                min == (hasRange ? bounds.values[1] : -1) &&
                max == (hasRange ? bounds.values[bounds.getBucketCount() - 1] : -1);
    }

    /**
     * Transfer the values from the live samples (collected since the last call to this method)
     * into a samples container you own, which mush be created with identical
     * histogram bounds.
     */
    @Override
    public Samples snapshot() {
        // live is copied and then reduced by the copy rather than reset, so samples added between
        // merge and subtract stay in live for the next snapshot.
        BucketedSamples s = new BucketedSamples(live.counters.min, live.bounds);
        s.merge(live);
        live.subtract(s);

        // cumulative gathers every snapshot, so it holds all samples ever taken out of live.
        cumulative.merge(s);
        return s;
    }

    /**
     * Validates the bucket layout and the given snapshot; returns error flags, 0 when valid.
     */
    @Override
    public int validate(Samples s) {
        // Flags: 1 checksum mismatch, 2 bounds not rising, 4 count above bucket total by more than
        // 5, 8 bucket total above count by more than 5.
        int flags = 0;

        // bucket order
        {
            int prev = -1;
            // Bounds must rise strictly, e.g. 1, 2, 2 sets flag 2; the first bound is compared
            // against -1.
            for (int i = 0; i < getBucketCount(); ++i) {
                int ub = getBucketBound(i);
                if (prev >= ub) {
                    flags |= 2;
                }
                prev = ub;
            }
        }

        // checksum
        {
            BucketBounds bounds = live.bounds;
            boolean validChecksum = bounds.checksum == bounds.computeChecksum();
            if (!validChecksum) {
                flags |= 1;
            }
        }

        // consistency
        {
            // A gap of up to 5 either way is tolerated, e.g. count 105 with bucket total 100 sets
            // nothing, 106 sets flag 4.
            long delta = s.getCount() - s.getBucketTotal();
            if (delta != 0) {
                int idelta = (int) delta;
                if (idelta != delta) {
                    idelta = Integer.MAX_VALUE;
                }
                if (idelta > 0) {
                    if (idelta > 5) {
                        flags |= 4;
                    }
                } else {
                    if (-idelta > 5) {
                        flags |= 8;
                    }
                }
            }
        }


        return flags;
    }

    public final BucketedSamples live;
    public final BucketedSamples cumulative;

    /**
     * Looks up a registered histogram with the given name, or registers a new one with the given
     * bucket layout.
     */
    public static class Factory {

        public String name;

        public Class<? extends HistogramBase> histogramType;
        public int minimum;
        public int maximum;
        public int bucketCount;

        public Factory(String name, Class<? extends HistogramBase> histogramType, int minimum, int maximum, int bucketCount) {
            this.name = name;
            this.histogramType = histogramType;
            this.minimum = minimum;
            this.maximum = maximum;
            this.bucketCount = bucketCount;
        }

        /**
         * Retreive a histogram with buckets range specified by values if it already exists, otherwise
         * create it.
         */
        public HistogramBase build() {
            // The name is looked up first; the stored arguments are only compared against whatever
            // histogram the registry holds.
            HistogramBase histogram = HistogramRegistry.find(name);

            // The histogram is not registered so registry it.
            if (histogram == null) {

                BucketBounds bounds = computeBuckets();
                // The bounds returned by the registry replace the computed ones and are the ones
                // the histogram uses.
                bounds = HistogramRegistry.registerBuckets(bounds);

                // A bucketCount of 0 means the layout is read back from the registered bounds
                // instead of being checked.
                if (bucketCount == 0) {
                    bucketCount = bounds.getBucketCount();
                    minimum = bounds.values[1];
                    maximum = bounds.values[bucketCount - 1];
                }

                histogram = createHistogram(bounds);
                // The histogram returned by the registry is the one type-checked and returned
                // below.
                histogram = HistogramRegistry.register(histogram);
            }

            // the class of the histogram may have changed since registration, basically, they have
            // created two histograms with same name but different class,
            // i.e: one is LinearHistogram and other is ExponentialHistogram
            if (histogramType != histogram.getClass()) {
                throw new IllegalStateException("Histogram " + name + " has mismatched type");
            }

            // the bucket layout differs from the registered one, so the caller has to use a
            // different name for the new layout.
            if (bucketCount != 0 && !histogram.matchesBuckets(minimum, maximum, bucketCount)) {
                throw new IllegalStateException("Histogram " + name + " has mismatched construction arguments");
            }
            return histogram;
        }

        public HistogramBase createHistogram(BucketBounds bounds) {
            return new ExponentialHistogram(name, bounds);
        }

        public BucketBounds computeBuckets() {
            // prepare buckets boundaries array where value of [1] is minimum and value
            // of [bounds.length - 1] is INT_MAX and values of [2, bounds.length - 2] are computed here.
            int boundsCount = bucketCount + 1;
            BucketBounds bounds = new BucketBounds(boundsCount);
            // minimum must be at least 1, which createConfig ensures; Math.log(0) is negative
            // infinity.
            int currentOffset = minimum;
            // E.g. minimum 1, maximum 1000 and getBucketCount() 5 give bounds 1, 10, 100, 1000,
            // Integer.MAX_VALUE.
            double endValue = Math.log(maximum);

            bounds.values[1] = currentOffset;
            // Each step spreads the remaining log range evenly over the bounds still to fill, so
            // the last computed bound lands on maximum.
            for (int i = 1; ++i < bounds.getBucketCount(); ) {
                double logCurOffset = Math.log(currentOffset);

                int boundNext = (int) Math.round(Math.exp(logCurOffset + (endValue - logCurOffset) / (bounds.getBucketCount() - i)));
                // Rounding can repeat a bound at the low end; adding 1 keeps bounds strictly
                // rising, e.g. minimum 1 with 100 buckets starts 1, 2, 3.
                if (boundNext > currentOffset) {
                    currentOffset = boundNext;
                } else {
                    currentOffset = currentOffset + 1;
                }
                bounds.values[i] = currentOffset;
            }

            bounds.values[bounds.getBucketCount()] = Integer.MAX_VALUE;

            bounds.checksum = bounds.computeChecksum();
            return bounds;
        }

    }

    /**
     * Creates a histogram for any positive values up to |max| using |bucketCount| buckets.
     */
    public static HistogramBase createExponential(String name, int min, int max, int bucketCount) {
        BucketConfig config = createConfig(min, max, bucketCount);
        // An invalid config is only logged; the adjusted values are still used to build the
        // histogram.
        if(!config.valid) {
           Log.e("Histogram", "Requested histogram construction arguments were changed. See details above.");
        }

        // make factory
        return new Factory(name, ExponentialHistogram.class, config.min, config.max, config.bucketCount).build();
    }

    /**
     * Adjusts arguments into a buildable layout. Raising min to 1, capping max and the 16384 cap
     * leave valid set; the other adjustments clear it.
     */
    public static BucketConfig createConfig(int min, int max, int bucketCount) {
        BucketConfig config = new BucketConfig();
        config.valid = true;
        config.min = min;
        config.max = max;
        config.bucketCount = bucketCount;

        // require minimum non zero value
        if (config.min < 1) {
            config.min = 1;
        }
        // cap the maximum value
        if (config.max >= Integer.MAX_VALUE)  {
            config.max = Integer.MAX_VALUE -1;
        }

        // cap the bucket count
        if (config.bucketCount >= 16384) {
            config.bucketCount = 16383;
        }

        if (config.min > config.max) {
            Log.e("Histogram", "Minimum value is greater than maximum value, they were swaped." );
            config.valid = false;
            int swap = config.min;
            config.min = config.max;
            config.max = swap;
        }
        // at least 3 buckets
        if (config.bucketCount < 3) {
            Log.e("Histogram", String.format(Locale.US, "Minimum number backets was increased to 3 instead of requested %d.", config.bucketCount) );
            config.valid = false;
            config.bucketCount = 3;
        }
        if (config.bucketCount > 502) {
            Log.e("Histogram", String.format(Locale.US, "Number buckets was limited to 500 instead of requested %d.", config.bucketCount) );
            config.valid = false;
            config.bucketCount = 500 + 2;
        }

        // no more buckets than the value range allows
        int maxCount = (config.max - config.min) + 2;

        // E.g. min 1 and max 10 give maxCount 11, so a request for 20 buckets becomes 11.
        if (config.bucketCount > maxCount) {
            Log.e("Histogram", String.format(Locale.US, "Number buckets was limited to %d according to minimum and maximum value.", maxCount) );
            config.valid = false;
            config.bucketCount = maxCount;
        }

        return config;
    }

    public static final class BucketConfig {
        public boolean valid;

        public int min;
        public int max;
        public int bucketCount;
    }
}

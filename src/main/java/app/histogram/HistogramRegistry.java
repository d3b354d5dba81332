package app.histogram;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide histograms by name, and the bucket layouts they share.
 */
public class HistogramRegistry {

    private static final Map<String, HistogramBase> histograms = new HashMap<>();
    private static final Map<Long, BucketBounds> bounds = new HashMap<>();

    public static synchronized HistogramBase find(String name) {
        return histograms.get(name);
    }

    /**
     * Returns the histogram registered first under its name.
     */
    public static synchronized HistogramBase register(HistogramBase histogram) {
        HistogramBase existing = histograms.get(histogram.name);
        if (existing != null) {
            return existing;
        }
        histograms.put(histogram.name, histogram);
        return histogram;
    }

    /**
     * Returns an equal layout registered earlier, or registers this one.
     */
    public static synchronized BucketBounds registerBuckets(BucketBounds b) {
        BucketBounds existing = bounds.get(b.checksum);
        if (existing != null && Arrays.equals(existing.values, b.values)) {
            return existing;
        }
        if (existing == null) {
            bounds.put(b.checksum, b);
        }
        return b;
    }
}

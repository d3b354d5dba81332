package app.histogram;

import java.util.zip.CRC32;

/**
 * Bucket boundaries of a histogram: bucket i spans [values[i], values[i + 1]), so values holds one
 * entry more than there are buckets. values[0] is 0 (the underflow bucket) and the last entry is
 * Integer.MAX_VALUE. Histograms with the same layout share one instance (HistogramRegistry).
 */
public class BucketBounds {

    public final int[] values;
    public long checksum;

    public BucketBounds(int count) {
        this.values = new int[count];
    }

    public int getBucketCount() {
        return values.length - 1;
    }

    /**
     * CRC32 over the bound values; a bound changed after computeBuckets no longer matches.
     */
    public long computeChecksum() {
        CRC32 crc = new CRC32();
        for (int v : values) {
            crc.update(v >>> 24);
            crc.update(v >>> 16);
            crc.update(v >>> 8);
            crc.update(v);
        }
        return crc.getValue();
    }
}

package app.histogram;

import android.util.SparseIntArray;

/**
 * Stores bucketed samples in an android::SparseArray.
 */
public class SparseSamples extends Samples {

    public final SparseIntArray counts;

    public SparseSamples(long minimum) {
        super(minimum, new Counters());
        counts = new SparseIntArray();
    }

    /**
     * Returns the sum of all bucket counts.
     */
    @Override
    public int getBucketTotal() {
        int sum = 0;
        // walk over buckets and find sum
        for (int i = 0; i < counts.size(); i++) {
            sum += counts.valueAt(i);
        }
        return sum;
    }

    /**
     * Add all bucket counts of the iterator to this instance, or subtract them when |multipier| is
     * not 0. Returns false on a bucket that spans more than one value.
     */
    @Override
    public boolean applyBuckets(BucketIterator i, int multipier) {
        while (!i.isDone()) {
            int min = i.getBucket();
            long nextBound = i.getNextBound();
            int count = i.getCount();
            // Each sparse key holds exactly one value, so only buckets spanning [min, min + 1)
            // fit; a wider one stops the walk with earlier buckets already applied.
            if (min + 1L != nextBound) {
                return false;
            }

            // get returns 0 for absent keys, so new keys start from zero; a subtraction can leave
            // a 0 entry, which SparseIterator skips.
            counts.put(min, counts.get(min) + (multipier==0 ? count : -count));
            i.next();
        }
        return true;
    }

    /**
     * @see Samples#iterator()
     */
    @Override
    public BucketIterator iterator() {
        return new SparseIterator(counts);
    }

}

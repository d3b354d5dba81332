package app.histogram;

import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Samples of an ExponentialHistogram, one counter per bucket of its bounds. The counts array is
 * allocated on demand; until then a single bucket's samples wait in counters.spare (bucket index in
 * the high 16 bits, count in the low 16 bits).
 */
public class BucketedSamples extends Samples {

    public final BucketBounds bounds;
    public final AtomicReference<AtomicIntegerArray> counts = new AtomicReference<>();

    public BucketedSamples(long minimum, BucketBounds bounds) {
        super(minimum, new Counters());
        this.bounds = bounds;
    }

    public AtomicIntegerArray getCounts() {
        return counts.get();
    }

    /**
     * The bucket that holds value: the last i with values[i] <= value.
     */
    public int getBucketIndex(int value) {
        int lo = 0;
        int hi = bounds.getBucketCount() - 1;
        while (lo < hi) {
            int mid = (lo + hi + 1) >>> 1;
            if (bounds.values[mid] <= value) {
                lo = mid;
            } else {
                hi = mid - 1;
            }
        }
        return lo;
    }

    public void allocateCounts() {
        counts.compareAndSet(null, new AtomicIntegerArray(bounds.getBucketCount()));
        moveSpareToCounts();
    }

    public void moveSpareToCounts() {
        int spare = counters.spare.getAndSet(0);
        int count = spare & 0xffff;
        if (count != 0) {
            counts.get().addAndGet(HistogramBits.highBits(spare), count);
        }
    }

    @Override
    public int getBucketTotal() {
        AtomicIntegerArray c = counts.get();
        if (c == null) {
            return counters.spare.get() & 0xffff;
        }
        int sum = 0;
        for (int i = 0; i < c.length(); i++) {
            sum += c.get(i);
        }
        return sum;
    }

    /**
     * Adds (multiplier 0) or subtracts each bucket of i; false when a bucket does not match one of
     * these bounds.
     */
    @Override
    public boolean applyBuckets(BucketIterator i, int multiplier) {
        while (!i.isDone()) {
            int index = i.getIndex();
            if (index < 0 || !i.isDense()) {
                index = getBucketIndex(i.getBucket());
            }
            if (index >= bounds.getBucketCount() || bounds.values[index] != i.getBucket()
                    || bounds.values[index + 1] != i.getNextBound()) {
                return false;
            }
            if (counts.get() == null) {
                allocateCounts();
            }
            counts.get().addAndGet(index, multiplier == 0 ? i.getCount() : -i.getCount());
            i.next();
        }
        return true;
    }

    @Override
    public BucketIterator iterator() {
        if (counts.get() == null) {
            if ((counters.spare.get() & 0xffff) == 0) {
                return new DenseIterator(new AtomicIntegerArray(0), bounds);
            }
            allocateCounts();
        }
        return new DenseIterator(counts.get(), bounds);
    }
}

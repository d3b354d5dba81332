package app.histogram;

/**
 * Base class to store sampled data, count and sum total values.
 */
public abstract class Samples {
    public final Counters counters;

    public Samples(long minimum, Counters counters) {
        this.counters = counters;
        // A min of 0 counts as unset, so passing a minimum of 0 leaves it open for a later Samples
        // on the same counters.
        if (this.counters.min == 0) {
            this.counters.min = minimum;
        }
    }

    /**
     * Retrun total samples count
     */
    public int getCount() {
        return counters.count.get();
    }

    /**
     * Return sum of all value
     */
    public long getSum() {
        return counters.sum.get();
    }

    /**
     * Compute the sum of the buckets in the instance
     */
    public abstract int getBucketTotal();

    /**
     * Adds |sum| and |count| to the respective counters of this instance.
     */
    public void addTotals(long sum, int count) {
        counters.sum.addAndGet(sum);
        counters.count.addAndGet(count);
    }

    public void merge(Samples e) {
         // Totals change before buckets, so a reader in between sees getCount and getBucketTotal
         // disagree.
         addTotals(e.getSum(), e.getCount());
        applyBuckets(e.iterator(), 0);
    }

    public void subtract(Samples e) {
         addTotals(-e.getSum(), -e.getCount());
        // Totals are negated here, and multiplier 1 makes applyBuckets subtract the bucket counts.
        applyBuckets(e.iterator(), 1);
    }

    /**
     * Add every bucket in iterator to this instance, or subtract it when |multiplier| is not 0.
     */
    public abstract boolean applyBuckets(BucketIterator i, int multiplier);

    /**
     * Provides an BucketIterator to the data iterator
     */
    public abstract BucketIterator iterator();

}

package app.histogram;

/**
 * Defines a common interface for iterating over histogram bucket
 */
public interface BucketIterator {

    /**
     * Gets the index of the current iteration
     */
    int getIndex();

    /**
     * Gets the minimum bound for the bucket on which this
     * iterator currently points
     */
    int getBucket();

    /**
     * Returns true, if the iteration has come to the end
     */
    boolean isDone();

    /**
     * Returns true, if datasets of iterator dense
     */
    boolean isDense();

    /**
     * Gets the minimum bound for the next bucket
     */
    long getNextBound();

    /**
     * Gets the count for current bucket
     */
    int getCount();

    /**
     * Advances to the next bucket, or to the end
     */
    void next();

}

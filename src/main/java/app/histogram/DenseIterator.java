/*
 * Walks the non-zero entries of an AtomicIntegerArray of bucket counts, pairing each index with
 * bounds.values[index] as its lower bound and bounds.values[index + 1] as the next bound. The
 * constructor and next() both end in skipEmpty, so position rests on a non-zero count or at
 * counts.length(), which isDone reports as the end.
 */
package app.histogram;

import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * A dence iterator
 */
public class DenseIterator implements BucketIterator {

    public final AtomicIntegerArray counts;
    public final BucketBounds bounds;
    public int position;


    public DenseIterator(AtomicIntegerArray counts, BucketBounds bounds) {
        this.counts = counts;
        this.bounds = bounds;
        this.position = 0;
        skipEmpty();
    }


    @Override
    public int getIndex() {
        return position;
    }

    @Override
    public int getBucket() {
        return bounds.values[position];
    }

    @Override
    public boolean isDone() {
        return position >= counts.length();
    }

    @Override
    public boolean isDense() {
        return true;
    }

    /**
     * Needs bounds.values to hold at least counts.length() + 1 entries, or the last bucket reads
     * past the array.
     */
    @Override
    public long getNextBound() {
        return bounds.values[position + 1];
    }

    @Override
    public int getCount() {
        return counts.get(position);
    }

    @Override
    public void next() {
        ++position;
        skipEmpty();
    }

    // Moves the position to next position where there is a bucket that is not empty.
    public final void skipEmpty() {
        if (isDone()) {
            return;
        }
        // Example: counts [0, 3, 0, 5] yields positions 1 and 3, then 4 ends the iteration.
        for (int i = position; i < counts.length(); i++) {
            if (counts.get(i) != 0) {
                position = i;
                return;
            }
        }
        position = counts.length();
    }
}

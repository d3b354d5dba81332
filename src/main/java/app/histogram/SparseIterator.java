package app.histogram;

import android.util.SparseIntArray;

/**
 * A sparse iterator
 */
public class SparseIterator implements BucketIterator {

    public final SparseIntArray counts;
    public int position;

    public SparseIterator(SparseIntArray counts) {
        this.counts = counts;
        this.position = 0;
        // Leading zero entries are skipped at once, so getBucket and getCount are valid whenever
        // isDone is false.
        skipEmpty();
    }

    @Override
    public int getIndex() {
        // -1 because buckets here are keyed by value, not by position.
        return -1;
    }

    @Override
    public int getBucket() {
        return counts.keyAt(position);
    }

    @Override
    public boolean isDone() {
        return position >= counts.size();
    }

    @Override
    public boolean isDense() {
        return false;
    }

    @Override
    public long getNextBound() {
        // Each key is a one-value bucket; adding in long keeps Integer.MAX_VALUE + 1 from
        // wrapping.
        return getBucket() + (long) 1;
    }

    @Override
    public int getCount() {
        return counts.valueAt(position);
    }

    @Override
    public void next() {
        ++position;
        skipEmpty();
    }

    // Moves the position to the next position where there is a bucket that is not empty.
    //
    // It might advance as far as past the end, indicating a particularly uninteresting set of buckets.
    // Does nothing if already at the end.
    public final void skipEmpty() {
        if (isDone()) {
            return;
        }
        for (int i = position; i < counts.size(); i++) {
            if (counts.valueAt(i) != 0) {
                position = i;
                return;
            }
        }
        position = counts.size();
    }
}

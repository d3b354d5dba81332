package app.histogram;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link HistogramRecorder} records a series of histograms.
 * It verifies their data and notifies the listener

 */
public class HistogramRecorder {

    public final RecordListener listener;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final androidx.collection.LongSparseArray<Integer> pendingFlags =  new androidx.collection.LongSparseArray<>();

    public HistogramRecorder(RecordListener listener) {
        this.listener = listener;
    }

    // Records all histograms passed to the method.
    public void record(HistogramBase[] histograms) {
        for (HistogramBase h : histograms) {
            // makes a snapshot of the data changed since the last call
            Samples samples = h.snapshot();
            try {
                // An overlapping record call throws here; inUse is cleared after each histogram,
                // not once per call.
                if (inUse.getAndSet(true)) {
                    throw new IllegalStateException("Concurrent access detected. It is not supported");
                }


                int flags = h.validate(samples);
                // Only order and checksum errors throw; count mismatch flags 4 and 8 are collected
                // per key instead.
                if ((flags & 2) != 0) {
                    throw new IllegalStateException("Bucket order corruption detected");
                }
                if ((flags & 1) != 0) {
                    throw new IllegalStateException("Bucket corruption detected via checksum");
                }
                if (flags != 0) {
                    Integer k = pendingFlags.get(h.getMinimum());
                    // nf adds the new flags to the stored value k; pendingFlags.put is called only
                    // when nf has a bit k lacks.
                    int nf = flags | (k != null ? k : 0);
                    if (nf != (k != null ? k : 0)) {
                        pendingFlags.put(h.getMinimum(), nf);
                    }
                } else if (samples.getBucketTotal() > 0) {
                    // only notify if VALUES have beend added
                    listener.onRecorded(h, samples);
                }

            } finally {
                inUse.set(false);
            }
        }

    }

}

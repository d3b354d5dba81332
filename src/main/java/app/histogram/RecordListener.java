package app.histogram;

/**
 * Interface which accepts recording events
 */
public interface RecordListener {
    /**
     * When snaphost of requested data successfully recorded
     */
    void onRecorded(HistogramBase histogramBase, Samples samples);
}

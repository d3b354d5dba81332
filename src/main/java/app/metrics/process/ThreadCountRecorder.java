/*
 * Records per-process thread counts into histograms that are created on first use and then reused
 * through the name-keyed cache.
 */
package app.metrics.process;

import app.ui.util.ViewUtilsKt;
import app.histogram.ExponentialHistogram;
import app.histogram.HistogramBase;

public class ThreadCountRecorder {
    public final androidx.collection.SimpleArrayMap<String, HistogramBase> histograms;

    public ThreadCountRecorder() {
        this.histograms = new androidx.collection.SimpleArrayMap<>();
    }

    public void record(String processHistogramBaseName, int threadCount) {
        String histogramName = ViewUtilsKt.join(processHistogramBaseName, ".ThreadCount");
        HistogramBase histogram = histograms.get(histogramName);
        if (histogram == null) {
            histogram = ExponentialHistogram.createExponential(histogramName, 1, 300, 50);
            this.histograms.put(histogramName, histogram);
        }
        // The count is recorded as given, with no unit conversion.
        histogram.addSample(threadCount);
    }
}

/*
 * Records per-process private memory into histograms that are created on first use and then reused
 * through the name-keyed cache.
 */
package app.metrics.process;

import app.ui.util.ViewUtilsKt;
import app.histogram.ExponentialHistogram;
import app.histogram.HistogramBase;

public class PrivateMemoryRecorder {
    public final androidx.collection.SimpleArrayMap<String, HistogramBase> histograms;

    public PrivateMemoryRecorder() {
        this.histograms = new androidx.collection.SimpleArrayMap<>();
    }

    public void record(String processHistogramBaseName, long memory) {
        String histogramName = ViewUtilsKt.join(processHistogramBaseName, ".PrivateMemoryFootprint");
        HistogramBase histogram = histograms.get(histogramName);
        if (histogram == null) {
            histogram = ExponentialHistogram.createExponential(histogramName, 1, 4000, 100);
            histograms.put(histogramName, histogram);
        }
        // Bytes are truncated to whole MiB, so 1,638,400 bytes records 1 and anything under
        // 1,048,576 records 0.
        histogram.addSample((int)(memory / 1048576L));
    }
}

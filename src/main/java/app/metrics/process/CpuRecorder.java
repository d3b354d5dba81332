/*
 * Holds the CPU histograms cached by name, plus the system clock-tick rate that
 * ProcessSampler.publish divides by to turn CPU tick deltas into time.
 */
package app.metrics.process;

import app.histogram.HistogramBase;
import app.pulse.reporting.SystemInfo;

public class CpuRecorder {
    public final androidx.collection.SimpleArrayMap<String, HistogramBase> histograms;
    public final long clockTicksPerSecond;

    public CpuRecorder() {
        histograms = new androidx.collection.SimpleArrayMap<>();
        clockTicksPerSecond = SystemInfo.getClockTicksPerSecond();
    }
}

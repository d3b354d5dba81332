package app.metrics.process;

import app.histogram.HistogramBase;
import app.pulse.reporting.SystemInfo;

public class CpuRecorder {
    public final g1.f.h<String, HistogramBase> histograms;
    public final long clockTicksPerSecond;

    public CpuRecorder() {
        histograms = new g1.f.h<>();
        // Read once; publish divides CPU ticks by it to get seconds.
        clockTicksPerSecond = SystemInfo.getClockTicksPerSecond();
    }
}

/*
 * Static state shared by every ProcessSampler: the traffic histograms created once at class load,
 * this app's uid, and the previous byte counters and sample time. A lastSampleMillis of 0 means no
 * baseline has been taken yet.
 */
package app.metrics.process;

import app.histogram.ExponentialHistogram;
import app.histogram.HistogramBase;

public class NetworkTrafficStats {
    public static HistogramBase receivedHistogram;
    public static HistogramBase transmittedHistogram;
    public static long lastRxBytes;
    public static long lastTxBytes;
    public static long lastSampleMillis;
    public static int uid;

    static {
        receivedHistogram = ExponentialHistogram.createExponential("ApplicationReceivedBytes", 0, 10485760, 99);
        transmittedHistogram = ExponentialHistogram.createExponential("ApplicationTransmittedBytes", 0, 10485760, 99);
        uid = android.os.Process.myUid();
    }
}

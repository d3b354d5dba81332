/*
 * Coordinates periodic process sampling. The SamplingTimer starts a ProcessSampler on the
 * executor. That sampler's publish writes processNames, processPids, lastStats and lastSampleTime
 * back here, so each sample continues from the previous one. Battery changes are debounced for a
 * minute. When the charging flag flips, the previous sample is discarded and the timer restarted,
 * so CPU deltas never span a charging change.
 */
package app.metrics.process;

import android.content.Context;
import android.os.Message;

import app.pulse.reporting.MessageHandler;

import com.yandex.pulse.ProcessCpuMonitoringParams;

import androidx.collection.ArraySet;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class ProcessMonitor implements SamplingTimer.SamplingListener, ProcessSampler.SamplerListener {
    public final CpuRecorder cpuRecorder;
    public final Context context;
    public boolean foreground;
    public final PrivateMemoryRecorder memoryRecorder;
    public final Executor executor;
    public final MessageHandler.Callback messageCallback = this::onStateMessage;
    public final MessageHandler handler;
    public ProcessSampler sampler;
    public final ProcessCpuMonitoringParams params;
    /**
     * -1 means there is no previous sample, which makes publish skip CPU deltas and only store a
     * baseline.
     */
    public long lastSampleTime = -1L;
    public boolean charging;
    public final ThreadCountRecorder threadRecorder;
    public final SamplingTimer timer;
    public Map<String, ProcessSnapshot> lastStats = Collections.emptyMap();
    public BatteryStateReceiver batteryReceiver;
    /**
     * Names still waiting to be matched to a pid. Seeded from the configured process map keys and
     * replaced by each published sample.
     */
    public Set<String> processNames = new ArraySet<>();
    public Map<String, Integer> processPids = Collections.emptyMap();

    public ProcessMonitor(Context context, Executor executor, ProcessCpuMonitoringParams params) {
        this.context = context;
        this.timer = new SamplingTimer(this);
        this.cpuRecorder = new CpuRecorder();
        this.threadRecorder = new ThreadCountRecorder();
        this.memoryRecorder = new PrivateMemoryRecorder();
        this.handler = new MessageHandler(this.messageCallback);
        this.foreground = true;
        this.executor = executor;
        this.params = params;
        this.batteryReceiver = new BatteryStateReceiver(this.context, this::onBatteryStateChanged, true);

        Iterator<String> it = this.params.processToHistogramBaseName.keySet().iterator();
        while(true) {
            if (!it.hasNext()) {
                return;
            }
            this.processNames.add(it.next());
        }
    }

    public final void stopSampler() {
        ProcessSampler sampler = this.sampler;
        if (sampler != null) {
            // Setting the atomic flag keeps an in-flight sampler from publishing, since both
            // sampleInBackground and publish check it.
            sampler.cancelled.set(true);
            this.sampler = null;
        }
    }

    public void onBatteryStateChanged(int status, int plugged) {
        // Dropping the pending message and reposting it 60 s later means only the last state
        // within a quiet minute is acted on.
        this.handler.removeMessages(0);
        Message msg = this.handler.obtainMessage(0, status, plugged);
        this.handler.sendMessageDelayed(msg, 60000L);
    }

    public final void onStateMessage(Message msg) {
        boolean isStateMessage = msg.what == 0;
        if (isStateMessage) {
            int state = msg.arg1;
            boolean changed = false;
            // Status 2 is the charging state produced by BatteryStateReceiver; every other state
            // counts as not charging.
            if (state == 2) {
                changed = true;
            }
            if (this.charging != changed) {
                this.charging = changed;
                this.resetSampling();
                this.rescheduleSampling();
            }
        }
    }

    public final void resetSampling() {
        ProcessSampler sampler = this.sampler;
        if (sampler != null) {
            sampler.cancelled.set(true);
            this.sampler = null;
        }
        this.lastSampleTime = -1L;
        // Clearing the baseline makes the next sample record only thread and memory values, not a
        // CPU delta across the change.
        this.lastStats = Collections.emptyMap();
    }

    public final void rescheduleSampling() {
        SamplingTimer samplingTimer = this.timer;
        long interval = this.foreground ? this.params.foregroundIntervalMilliseconds : this.params.backgroundIntervalMilliseconds;

        SamplingTimer.SampleTask sampleTask = samplingTimer.task;
        if (sampleTask != null) {
            sampleTask.cancelled = true;
        }
        samplingTimer.intervalMillis = interval;
        // The chosen interval governs later repeats; the first sample after a reschedule comes 2 s
        // later.
        samplingTimer.schedule(2000L);
    }
}

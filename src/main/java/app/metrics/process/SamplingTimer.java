/*
 * Drives repeated sampling through a MessageHandler. schedule installs a fresh SampleTask and
 * posts a delayed message, and SampleTimerCallback runs the current task. That task starts a new
 * ProcessSampler for the monitor and schedules itself again after intervalMillis, so sampling
 * repeats until the current task is cancelled.
 */
package app.metrics.process;

import android.content.Context;

import app.pulse.reporting.MessageHandler;

import java.util.Map;
import java.util.Set;

public class SamplingTimer {
    public final MessageHandler.Callback handlerCallback = new SampleTimerCallback(this);
    public final MessageHandler handler;
    public long intervalMillis;
    public final SamplingListener listener;
    public SampleTask task;

    public class SampleTask
    implements Runnable {
        public boolean cancelled;

        private SampleTask() {
        }

        @Override
        public void run() {
            // A cancelled task neither samples nor reschedules, which ends the cycle.
            if (!this.cancelled) {
                ProcessMonitor monitor = (ProcessMonitor) SamplingTimer.this.listener;
                // Any sampler still running is cancelled before its replacement starts.
                monitor.stopSampler();
                Set<String> set = monitor.processNames;
                Map<String, Integer> map = monitor.processPids;
                Context context = monitor.context;
                monitor.sampler = new ProcessSampler(context, monitor, set, map);
                monitor.sampler.runOn(monitor.executor);
                SamplingTimer.this.schedule(SamplingTimer.this.intervalMillis);
            }
        }
    }

    public interface SamplingListener {
    }

    public SamplingTimer(final SamplingListener samplingListener) {
        this.listener = samplingListener;
        this.handler = new MessageHandler(this.handlerCallback);
    }

    public final void schedule(final long delayMillis) {
        this.task = new SampleTask();
        this.handler.sendEmptyMessageDelayed(0, delayMillis);
    }
}

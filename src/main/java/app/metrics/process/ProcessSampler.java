/*
 * Takes one sample of the app's processes on a background executor and publishes it through the
 * handler. sampleInBackground runs sampleProcesses, which counts the package's running processes
 * and resolves pending names to pids. It also records network traffic and reads each tracked pid's
 * proc files into a ProcessSnapshot. A message is then always posted so that publish runs. Unless
 * cancelled, publish hands the updated names, pids and snapshots back to ProcessMonitor and
 * records CPU, thread and memory histograms.
 */
package app.metrics.process;

import android.app.ActivityManager;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Binder;
import android.os.Message;
import android.os.SystemClock;

import app.ui.util.ViewUtilsKt;
import app.histogram.HistogramBase;
import app.histogram.Histograms;
import app.pulse.reporting.MessageHandler;
import app.pulse.reporting.SystemInfo;

import androidx.collection.ArraySet;

import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessSampler {
    public static final class ProcessCountMetric {
        public static final HistogramBase processCountHistogram;
        static {
            processCountHistogram = Histograms.createLinear("ApplicationProcessCount", 49);
        }
    }

    public interface SamplerListener {}

    /**
     * Set from the monitor's side when this sample is superseded, and read by both the background
     * pass and publish, hence atomic.
     */
    public final AtomicBoolean cancelled;
    public final Context context;
    public final MessageHandler.Callback messageCallback;
    public final MessageHandler handler;
    public final SamplerListener listener;
    /**
     * Snapshots keyed by process name, filled during the background pass and handed to the monitor
     * on publish.
     */
    public final java.util.Map<String, ProcessSnapshot> lastStats;

    public long sampleTimeMillis;
    public final java.util.Map<String, Integer> pidsByProcess;
    /**
     * Names with no verified pid. A name moves from here to pidsByProcess when it is seen running,
     * and back again when its pid fails validation.
     */
    public final java.util.Set<String> pendingProcesses;

    public ProcessSampler(Context context, SamplerListener listener, Set<String> initialProcessNames, Map<String, Integer> initialProcessPids) {
        this.messageCallback = this::publish;

        handler = new MessageHandler(messageCallback);
        cancelled = new AtomicBoolean(false);
        this.context = context;
        this.listener = listener;
        pendingProcesses = new ArraySet<>();
        // A null name set is treated as empty, but the pid map is read without a null check.
        if (initialProcessNames != null) {
            this.pendingProcesses.addAll(initialProcessNames);
        }
        pidsByProcess = new androidx.collection.ArrayMap<>(initialProcessPids.size());
        this.pidsByProcess.putAll(initialProcessPids);
        lastStats = new androidx.collection.ArrayMap<>();
    }

    public final void sampleProcesses() {
        ActivityManager activityManager = (ActivityManager) this.context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
        Map<String, Integer> currentProcesses = new androidx.collection.ArrayMap<>();
        if (runningApps != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> info = runningApps.iterator();
            while (info.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = info.next();
                int index = next.pid;
                // Entries with pid 0 are skipped, and if a name repeats, the later pid wins.
                if (index != 0) {
                    currentProcesses.put(next.processName, Integer.valueOf(index));
                }
            }
        }

        String pkgName = this.context.getPackageName();
        String nameWithColon = ViewUtilsKt.join(pkgName, ":");
        int pkgProcessCount = 0;
        for (Map.Entry<String, Integer> entry : currentProcesses.entrySet()) {
            String processName = entry.getKey();
            // Counts the process named exactly as the package, plus any name starting with the
            // package name joined with a colon.
            if (processName.equals(pkgName) || processName.startsWith(nameWithColon)) {
                pkgProcessCount += 1;
            }
        }
        ProcessCountMetric.processCountHistogram.addSample(pkgProcessCount);
        if (!this.pendingProcesses.isEmpty()) {
            for (Map.Entry<String, Integer> entry : currentProcesses.entrySet()) {
                String processName = entry.getKey();
                Integer processPid = entry.getValue();
                // Only pending names are matched here, so an already tracked process keeps its pid
                // until it fails validation below.
                if (this.pendingProcesses.contains(processName)) {
                    this.pendingProcesses.remove(processName);
                    this.pidsByProcess.put(processName, processPid);
                }
            }
        }

        this.sampleTimeMillis = SystemClock.uptimeMillis();
        long sampleTime = this.sampleTimeMillis;
        // TrafficStats returns -1 when per-uid counters are unsupported; once such a value is
        // stored, traffic sampling stays off.
        if (!(NetworkTrafficStats.lastRxBytes == -1L || NetworkTrafficStats.lastTxBytes == -1L)) {
            long lastSampleMillis = NetworkTrafficStats.lastSampleMillis;
            // The first pass only stores a baseline and records nothing.
            if (lastSampleMillis == 0L) {
                NetworkTrafficStats.lastRxBytes = TrafficStats.getUidRxBytes(NetworkTrafficStats.uid);
                NetworkTrafficStats.lastTxBytes = TrafficStats.getUidTxBytes(NetworkTrafficStats.uid);
                NetworkTrafficStats.lastSampleMillis = sampleTime;
            } else {
                long timeDelta = sampleTime - lastSampleMillis;
                // Spans under 59 s are skipped with the baseline kept, so a later pass measures
                // the longer span instead.
                if (timeDelta >= 59000L) {
                    long receivedBytes = TrafficStats.getUidRxBytes(NetworkTrafficStats.uid);
                    long transmittedBytes = TrafficStats.getUidTxBytes(NetworkTrafficStats.uid);
                    // Traffic is normalized to bytes per minute.
                    int receivedPerMinute = (int) (60000L * (receivedBytes - NetworkTrafficStats.lastRxBytes) / timeDelta);
                    // Example: 2,000,000 bytes over 120,000 ms gives 60000 * 2,000,000 / 120,000 =
                    // 1,000,000 bytes per minute.
                    int transmittedPerMinute = (int) (60000L * (transmittedBytes - NetworkTrafficStats.lastTxBytes) / timeDelta);
                    NetworkTrafficStats.receivedHistogram.addSample(receivedPerMinute);
                    NetworkTrafficStats.transmittedHistogram.addSample(transmittedPerMinute);
                    // The baseline advances only after recording, so each interval is counted
                    // once.
                    NetworkTrafficStats.lastRxBytes = receivedBytes;
                    NetworkTrafficStats.lastTxBytes = transmittedBytes;
                    NetworkTrafficStats.lastSampleMillis = sampleTime;
                }
            }
        }

        // An explicit iterator is used so that invalid entries can be removed during the loop.
        for (Iterator<Map.Entry<String, Integer>> it = this.pidsByProcess.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> entry = it.next();
            String processName = entry.getKey();
            int processPid = entry.getValue().intValue();
            ProcessFiles procFiles = new ProcessFiles(processPid);
            boolean valid = false;
            // A pid is kept only if its proc directory exists and its cmdline names the expected
            // process, which catches a pid that now belongs to another process.
            if (procFiles.dir.isDirectory()) {
                String commandLine = procFiles.readProcFile("cmdline");
                if (commandLine != null) {
                    // cmdline is NUL-separated; only the process name is compared.
                    int processNameEnd = commandLine.indexOf(0);
                    if (processNameEnd >= 0) {
                        commandLine = commandLine.substring(0, processNameEnd);
                    }
                }
                // A null cmdline never equals the name, so an unreadable cmdline invalidates the
                // pid.
                if (processName.equals(commandLine)) {
                    valid = true;
                }
            }
            if (valid) {
                // The defaults mark each value as unknown: -1 for start time, priority and swap,
                // and Long.MIN_VALUE for private memory, the value publish tests before recording
                // memory.
                long startTime = -1L;
                int priority = -1;
                long swapBytes = -1L;
                long privateBytes = Long.MIN_VALUE;
                Object stats;
                String line = procFiles.readProcFile("stat");
                if (line != null) {
                    StringTokenizer parser = new StringTokenizer(line, " ");
                    try {
                        // readStartTime consumes the leading tokens, two more are skipped, and the
                        // next is parsed as the int priority. A short line or a non-number yields
                        // EMPTY and the defaults stay.
                        long parsedStartTime = ViewUtilsKt.readStartTime(parser);
                        parser.nextToken();
                        parser.nextToken();
                        stats = new ProcessStat(parsedStartTime, Integer.parseInt(parser.nextToken()));
                    } catch (NoSuchElementException | NumberFormatException ex) {
                        stats = ProcessStat.EMPTY;
                    }
                    if (!ProcessStat.EMPTY.equals(stats)) {
                        startTime = ((ProcessStat) stats).startTime;
                        priority = ((ProcessStat) stats).priority;
                    }
                }
                line = procFiles.readProcFile("statm");
                if (line != null) {
                    StringTokenizer parser = new StringTokenizer(line, " ");
                    try {
                        // The first statm field is skipped. The next two are, in the proc format,
                        // the resident and shared page counts, each scaled by the page size.
                        parser.nextToken();
                        long pageSize = SystemInfo.getPageSize();
                        stats = new ProcessMemory(pageSize * Long.parseLong(parser.nextToken()), pageSize * Long.parseLong(parser.nextToken()));
                    } catch (NoSuchElementException | NumberFormatException ex) {
                        stats = ProcessMemory.EMPTY;
                    }
                    if (!ProcessMemory.EMPTY.equals(stats)) {
                        long virtualBytes = ((ProcessMemory) stats).virtualBytes;
                        long residentBytes = ((ProcessMemory) stats).residentBytes;
                        // parseSwapBytes returns 0 when the VmSwap line is absent, so -1 here only
                        // means the status file could not be opened.
                        File statusFile = new File(procFiles.dir, "status");
                        try (FileReader reader = new FileReader(statusFile)) {
                            swapBytes = SwapParser.parseSwapBytes(reader);
                        } catch (Exception ignored) {
                            swapBytes = -1L;
                        }
                        if (swapBytes != -1L) {
                            // Example: page size 4096 and statm "1000 500 100" give 2,048,000 and
                            // 409,600 bytes; with 0 swap, private memory is 1,638,400 bytes.
                            privateBytes = (virtualBytes - residentBytes) + swapBytes;
                        }
                    }
                }

                ProcessSnapshot snapshot = new ProcessSnapshot(startTime, priority, privateBytes);
                this.lastStats.put(processName, snapshot);
            } else {
                // A failed pid goes back to pending, so the name can be re-resolved on a later
                // pass.
                this.pendingProcesses.add(processName);
                it.remove();
            }
        }
    }

    public final void publish(Message msg) {
        // A cancelled sampler publishes nothing, so a superseded sample cannot overwrite newer
        // monitor state.
        if (!this.cancelled.get()) {
            ProcessMonitor pl = (ProcessMonitor) this.listener;
            Set<String> updatedNames = this.pendingProcesses;
            Map<String, Integer> updatedPids = this.pidsByProcess;
            Map<String, ProcessSnapshot> newStats = this.lastStats;
            long sampleTime = this.sampleTimeMillis;
            // Clearing the monitor's sampler reference and adopting this pass's names and pids
            // lets the next timer tick start from the resolved state.
            pl.sampler = null;
            pl.processNames = updatedNames;
            pl.processPids = updatedPids;
            // A CPU delta needs a previous sample and a cpuTime other than -1 on both sides; the
            // first pass after a reset only stores a baseline.
            if (pl.lastSampleTime != -1L) {
                for (Map.Entry<String, ProcessSnapshot> entry : newStats.entrySet()) {
                    String key = entry.getKey();
                    ProcessSnapshot prev = pl.lastStats.get(key);
                    if (prev != null && prev.cpuTime != -1L && entry.getValue().cpuTime != -1L) {
                        long cpu = entry.getValue().cpuTime - prev.cpuTime;
                        long dt = sampleTime - pl.lastSampleTime;
                        long scaledDt = pl.foreground ? 60000L : 3600000L;
                        String base = pl.params.processToHistogramBaseName.get(key);
                        String suffix = pl.foreground ? "Foreground" : "Background";
                        // Names take the form base.Foreground or base.Background, with .Charging
                        // appended while charging.
                        String histogramNamePrefix = String.format("%s.%s", base, suffix);
                        if (pl.charging) {
                            histogramNamePrefix = String.format("%s.%s", histogramNamePrefix, "Charging");
                        }
                        CpuRecorder cpuRecorder = pl.cpuRecorder;
                        // Tick deltas become milliseconds of CPU per minute in the foreground, or
                        // per hour in the background. Example: 50 ticks at 100 ticks/s over 30,000
                        // ms in the foreground gives 50 * 1000 * 60000 / 100 / 30000 = 1000 ms per
                        // minute.
                        long longCpu = cpu * 1000L * scaledDt / cpuRecorder.clockTicksPerSecond / dt;

                        HistogramBase histogram = cpuRecorder.histograms.get(histogramNamePrefix);
                        if (histogram == null) {
                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                            // Created on first use and cached in cpuRecorder, so each name gets
                            // one histogram.
                            histogram = Histograms.createExponential(histogramNamePrefix, timeUnit.toMillis(10L), timeUnit.toMillis(500000L), 100);
                            cpuRecorder.histograms.put(histogramNamePrefix, histogram);
                        }
                        histogram.addDuration(longCpu, TimeUnit.MILLISECONDS);
                    }
                }
            }
            // Thread counts and private memory are recorded on every pass, including the first,
            // whenever their values are known.
            for (Map.Entry<String, ProcessSnapshot> entry : newStats.entrySet()) {
                if (entry.getValue().threadCount != -1) {
                    String base = pl.params.processToHistogramBaseName.get(entry.getKey());
                    pl.threadRecorder.record(base, entry.getValue().threadCount);
                }
                if (entry.getValue().privateMemory != Long.MIN_VALUE) {
                    String base = pl.params.processToHistogramBaseName.get(entry.getKey());
                    pl.memoryRecorder.record(base, entry.getValue().privateMemory);
                }
            }
            // These snapshots and this time become the baseline for the next pass's CPU deltas.
            pl.lastStats = newStats;
            pl.lastSampleTime = sampleTime;
        }
    }

    public void runOn(Executor executor) {
        Runnable sampleRunnable = this::sampleInBackground;
        executor.execute(sampleRunnable);
    }

    public void sampleInBackground() {
        if (!cancelled.get()) {
            try {
                // Lowers the priority of the executor thread that runs this pass.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                sampleProcesses();
                // Pushes any Binder commands queued by this thread to the kernel before the pass
                // ends.
                Binder.flushPendingCommands();
            } finally {
                // Posting in finally means publish still runs if sampling throws, so the monitor's
                // sampler reference gets cleared.
                handler.sendEmptyMessage(0);
            }
        }
    }
}

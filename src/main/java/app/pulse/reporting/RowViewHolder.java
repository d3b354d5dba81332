/*
 * Collects app state into periodic binary reports and hands them to an uploader. initialize builds
 * every collaborator and wires three callbacks into them: state changes go to onStateChanged, the
 * request timer goes to onRequestTimer, and the histogram recorder goes to recordHistogram. On a
 * timer tick with no report already pending, createReport fills a fresh report from device data,
 * session state, launch counters and the registered histograms, then serializes it and stores it
 * for upload. The foreground flag gates the timer: it is set after a report, so the next tick
 * stops the timer until setForeground(false) restarts it. All collaborator fields stay null until
 * initialize assigns them.
 */
package app.pulse.reporting;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.protobuf.nano.ym.MessageNano;
import com.yandex.pulse.PulseService;
import com.yandex.pulse.R;
import com.yandex.pulse.ServiceParams;

import app.histogram.BucketIterator;
import app.histogram.HistogramBase;
import app.histogram.HistogramRecorder;
import app.histogram.HistogramRegistry;
import app.histogram.Samples;

import d.i.a.b.e.r.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class RowViewHolder {

    /**
     * Default report period for getReportPeriod; the extended period below applies only while the
     * monitor is in state 3, 4 or 5.
     */
    public static final long DEFAULT_PERIOD_MS = TimeUnit.MINUTES.toMillis(5);

    public static final long EXTENDED_PERIOD_MS = TimeUnit.MINUTES.toMillis(15);

    public Storage storage;

    public LaunchState launchState;

    public RequestState requestState;

    public SessionState sessionState;

    public StorageWriter storageWriter;

    public StateMonitor stateMonitor;

    public SessionHolder sessionHolder;

    public DataManager dataManager;

    public SearchPanelView searchPanelView;

    public HistogramRecorder histogramRecorder;

    public boolean foreground;

    public final Context context;

    public final Executor executor;

    public final DataSink dataSink;

    public final String prefix;

    public final ServiceHolder serviceHolder;

    public int sessionCount;

    public RowViewHolder(Context context, Executor executor, DataSink dataSink, ServiceHolder serviceHolder, String prefix) {
        this.context = context;
        this.executor = executor;
        this.dataSink = dataSink;
        this.serviceHolder = serviceHolder;
        // Normalizes the prefix handed to each Report so names can be built by plain
        // concatenation: null or empty becomes "", "app" becomes "app.", and "app." is kept as is.
        boolean isEmpty = TextUtils.isEmpty(prefix);
        if (isEmpty) {
            prefix = "";
        } else if (!prefix.endsWith(".")) {
            prefix = prefix + ".";
        }
        this.prefix = prefix;
    }

    /**
     * Builds, fills and stores one report, then releases it. sessionHolder.report must stay set
     * until the histograms are recorded, because the recorder was built with recordHistogram as
     * its callback and that method writes into sessionHolder.report. The sections are filled in
     * this order: metrica identity from the sink's service params, app info with a fixed "unknown"
     * version plus the build id, sink pairs as params, display metrics, launch info, then counters
     * and histograms.
     */
    public final void createReport() {
        this.sessionHolder.report = new Report(this.context, this.storageWriter.getSessionId(), this.sessionCount, 1, this.dataSink, this.prefix);
        Report report = this.sessionHolder.report;
        SessionState sessionState = this.sessionState;
        report.started = true;
        ReportProto root = report.root.proto;
        Context context = report.context;
        DataSink dataSink = report.dataSink;
        if (root.metrica == null) {
            root.metrica = new ReportProto.MetricaInfo();
        }
        ReportProto.MetricaInfo metricaInfo = root.metrica;
        ServiceParams serviceParams = ((PulseService.b) dataSink).a;
        metricaInfo.deviceId = serviceParams.metricaDeviceId;
        metricaInfo.apiKey = serviceParams.metricaApiKey;
        // The bucket is 2 unless the me_min_screen_width_bucket resource is below 2; then it is 1,
        // which also covers a value of 0 or a negative one.
        int widthBucket = 2;
        if (context.getResources().getInteger(R.integer.me_min_screen_width_bucket) < 2) {
            widthBucket = 1;
        }
        metricaInfo.screenWidthBucket = widthBucket;
        if (root.device == null) {
            root.device = new ReportProto.DeviceInfo();
        }
        if (root.device.app == null) {
            root.device.app = new ReportProto.DeviceInfo.AppInfo();
        }
        ReportProto.DeviceInfo.AppInfo appInfo = root.device.app;
        appInfo.versionName = "unknown";
        appInfo.versionCode = 0;
        root.device.app.buildId = ProviderUtils.getBuildId();
        // Each sink pair becomes one Param in the same order; a null or empty array leaves params
        // unset.
        DataSink.Pair[] pairArr = ((PulseService.b) report.dataSink).b;
        if (pairArr != null && pairArr.length != 0) {
            root.params = new ReportProto.Param[pairArr.length];
            int index = 0;
            while (index < pairArr.length) {
                root.params[index] = new ReportProto.Param();
                root.params[index].name = f.g(pairArr[index].name);
                root.params[index].value = f.g(pairArr[index].value);
                index++;
            }
        }
        Context metricsContext = report.context;
        if (root.device == null) {
            root.device = new ReportProto.DeviceInfo();
        }
        root.device.width = ProviderUtils.getMetrics(metricsContext).widthPixels;
        root.device.height = ProviderUtils.getMetrics(metricsContext).heightPixels;
        root.device.density = ProviderUtils.getMetrics(metricsContext).density;
        // Without a session state, the launch section is left out entirely.
        if (sessionState != null) {
            if (root.launch == null) {
                root.launch = new ReportProto.LaunchInfo();
            }
            root.launch.foreground = sessionState.foreground;
            // Example of the mapping: states 1 to 5 keep their value, 7 is sent as 6, and any
            // other state, such as 0 or 9, is sent as 0.
            int state = sessionState.state;
            // States 6 and 7 are reported with swapped codes.
            int launchType = 1;
            if (state != 1) {
                launchType = 2;
                if (state != 2) {
                    launchType = 3;
                    if (state != 3) {
                        launchType = 4;
                        if (state != 4) {
                            launchType = 5;
                            if (state != 5) {
                                launchType = 7;
                                if (state != 6) {
                                    if (state == 7) {
                                        launchType = 6;
                                    } else {
                                        launchType = 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            root.launch.launchType = launchType;
            // Once reported, the session state is reset to the monitor's current state, so the
            // next report starts from there. changed is set only when that state is nonzero, and
            // the foreground mark is cleared.
            int monitorState = sessionState.monitor.state;
            sessionState.state = monitorState;
            if (monitorState != 0) {
                sessionState.changed = true;
            }
            sessionState.foreground = false;
        }
        // Pending launch and resume counts are recorded into histogram samples 0 and 1 and then
        // zeroed. Storage is flushed at most once, and only if either takePending result was
        // nonzero.
        SearchPanelView searchPanelView = this.searchPanelView;
        int takePending = SearchPanelView.takePending(searchPanelView.getCounts().launchCount);
        int changed = 0;
        if (takePending != 0) {
            searchPanelView.getHistogram().record(0, takePending);
            searchPanelView.getCounts().launchCount = 0;
            changed = 1;
        }
        int takePending2 = SearchPanelView.takePending(searchPanelView.getCounts().resumeCount);
        if (takePending2 != 0) {
            searchPanelView.getHistogram().record(1, takePending2);
            searchPanelView.getCounts().resumeCount = 0;
            changed = 1;
        }
        if (changed != 0) {
            searchPanelView.storage.flush();
        }
        HistogramRecorder recorder = this.histogramRecorder;
        HistogramBase[] all = HistogramRegistry.getAll();
        Arrays.sort(all, HistogramRegistry.BY_NAME);
        recorder.record(all);
        // Marks the report finished, copies the buffered HistogramProto entries into the root, and
        // clears the buffer so nothing carries over into the next report.
        SessionHolder sessionHolder = this.sessionHolder;
        Uploader uploader = this.dataManager.uploader;
        Report finishedReport = sessionHolder.report;
        finishedReport.finished = true;
        ReportBuffer buffer = finishedReport.buffer;
        ReportRoot reportRoot = finishedReport.root;
        ArrayList histograms = buffer.histograms;
        reportRoot.histograms = (HistogramProto[]) histograms.toArray(new HistogramProto[histograms.size()]);
        buffer.histograms.clear();
        // A null or empty serialization is not stored. Either way the report is released, so the
        // next createReport starts from a new one.
        byte[] byteArray = MessageNano.toByteArray(sessionHolder.report.root);
        if (byteArray != null && byteArray.length > 0) {
            uploader.store(byteArray, sessionHolder.report.key);
        }
        sessionHolder.report = null;
    }

    /**
     * Called by the state monitor through the callback wired in initialize. State 6 only marks the
     * session as changed and is never stored, so the next state is compared with the one before
     * it. Example: with states 2, 6 and then 3, state 6 leaves the stored state at 2, and 3
     * differs from 2 while changed is set, so foreground becomes true.
     */
    public final void onStateChanged(int state) {
        SessionState sessionState = this.sessionState;
        if (state == 6) {
            sessionState.changed = true;
            return;
        }
        int current = sessionState.state;
        // The current state can be 6 only when createReport copied it from the monitor. In that
        // case a change does not mark foreground.
        if (state != current && current != 6 && sessionState.changed) {
            sessionState.foreground = true;
        }
        sessionState.changed = true;
        sessionState.state = state;
    }

    /**
     * Turns one histogram's samples into a HistogramProto appended to the current report's buffer,
     * named with the buffer prefix. buffer.buckets is a scratch list shared across calls and is
     * cleared both before and after use. Needs sessionHolder.report to be set, which holds only
     * while createReport is running.
     */
    public final void recordHistogram(HistogramBase histogram, Samples samples) {
        Report report = this.sessionHolder.report;
        String name = histogram.name;
        ReportBuffer buffer = report.buffer;
        buffer.buckets.clear();
        HistogramProto proto = new HistogramProto();
        buffer.histograms.add(proto);
        proto.name = buffer.prefix + name;
        proto.hash = f.f(proto.name);
        // The sum is stored only when it is nonzero, and a bucket count only when it is not 1;
        // otherwise those fields stay unset.
        if (samples.getSum() != 0L) {
            proto.sum = samples.getSum();
        }
        BucketIterator iterator = samples.iterator();
        while (!iterator.isDone()) {
            int bucket = iterator.getBucket();
            long nextBound = iterator.getNextBound();
            int count = iterator.getCount();
            HistogramProto.Bucket protoBucket = new HistogramProto.Bucket();
            buffer.buckets.add(protoBucket);
            protoBucket.index = (long) bucket;
            protoBucket.bound = nextBound;
            if (count != 1) {
                protoBucket.count = (long) count;
            }
            iterator.next();
        }
        ArrayList buckets = buffer.buckets;
        proto.buckets = (HistogramProto.Bucket[]) buckets.toArray(new HistogramProto.Bucket[buckets.size()]);
        buffer.buckets.clear();
        // Omit bounds implied by the next bucket and indexes implied by unit-width buckets.
        int i = 0;
        while (true) {
            HistogramProto.Bucket[] protoBuckets = proto.buckets;
            if (i >= protoBuckets.length) {
                return;
            }
            HistogramProto.Bucket current = protoBuckets[i];
            i++;
            // Because of the continue, each bucket drops at most one field. Example with buckets
            // (0,1), (1,5), (5,10), (10,11): the first three lose their bound because each bound
            // equals the next index. The last has no successor, and 11 equals 10 + 1, so it loses
            // its index instead. A final bucket (5,10) would keep both fields.
            if (i < protoBuckets.length && current.bound.longValue() == proto.buckets[i].index.longValue()) {
                current.bound = null;
                continue;
            }
            // Reached only while the bound is still set: for the last bucket, or for one whose
            // bound differs from the next bucket's index.
            if (current.bound.longValue() == current.index.longValue() + 1L) {
                current.index = null;
            }
        }
    }

    /**
     * Serves as RequestState's delay provider and is read on every refreshDelay: 15 minutes while
     * the monitor is in state 3, 4 or 5, and 5 minutes otherwise.
     */
    public final long getReportPeriod() {
        int state = this.stateMonitor.state;
        return (state == 3 || state == 4 || state == 5) ? EXTENDED_PERIOD_MS : DEFAULT_PERIOD_MS;
    }

    /**
     * running is set first so that later refreshDelay calls reschedule through setDelay. schedule
     * itself posts nothing if a tick is already scheduled or the throttle is paused.
     */
    public final void startRequests() {
        RequestState requestState = this.requestState;
        requestState.running = true;
        requestState.schedule();
        this.dataManager.scheduleUpload();
    }

    // Creates a new report only when no earlier report is still waiting to be sent.
    public final void onRequestTimer() {
        // In the foreground the timer is stopped. Because running is now false, refreshDelay only
        // stores the new delay, and requests resume through setForeground(false).
        if (this.foreground) {
            this.requestState.stop();
            this.requestState.refreshDelay();
            return;
        }
        // A pending report defers a new one: only an upload is scheduled, and the period is
        // reloaded.
        if (this.dataManager.uploader.hasPendingReports()) {
            this.dataManager.scheduleUpload();
            this.requestState.refreshDelay();
        } else {
            createReport();
            this.dataManager.scheduleUpload();
            this.requestState.refreshDelay();
            // After a report the holder goes foreground, so the next tick stops the timer.
            setForeground(true);
        }
    }

    /**
     * Only the change from foreground to background restarts requests. Repeating the same value,
     * or going into the foreground, changes only the flag.
     */
    public final void setForeground(boolean start) {
        if (!start && this.foreground) {
            startRequests();
        }
        this.foreground = start;
    }

    /**
     * Assigns every field the other methods rely on. Order matters here. The components that share
     * storage exist before the first-launch and session-count writes. The uploader's two stores
     * are loaded before the upload throttle is created and the first upload is scheduled.
     */
    public void initialize(boolean running) {
        this.stateMonitor = new StateMonitor(this.context, this::onStateChanged);
        this.sessionState = new SessionState(this.stateMonitor);
        this.storage = new Storage(this.context.getFilesDir(), this.executor);
        this.dataManager = new DataManager(this.serviceHolder, this.storage);
        this.sessionHolder = new SessionHolder();
        this.histogramRecorder = new HistogramRecorder(this::recordHistogram);
        this.storageWriter = new StorageWriter(this.storage);
        this.requestState = new RequestState(this::onRequestTimer, this::getReportPeriod);
        this.launchState = new LaunchState(this.storage);
        this.searchPanelView = new SearchPanelView(this.storage);
        LaunchState launchState = this.launchState;
        // When launchState is not yet initialized, this start is counted as a resume.
        // skipNextLaunch then stops the following resume() from also counting it as a launch.
        if (!launchState.initialized) {
            launchState.setFirstLaunch(true);
            SearchPanelView searchPanelView = this.searchPanelView;
            searchPanelView.getCounts().resumeCount = SearchPanelView.takePending(searchPanelView.getCounts().resumeCount) + 1;
            searchPanelView.storage.flush();
            this.searchPanelView.skipNextLaunch = true;
        }
        DataManager dataManager = this.dataManager;
        Uploader uploader = dataManager.uploader;
        uploader.primaryStore.load();
        uploader.secondaryStore.load();
        uploader.loaded = true;
        dataManager.throttle = new ReportThrottle(() -> dataManager.upload());
        // The session count persists across runs: a missing stored value counts as 0, so the first
        // session is numbered 1. It is incremented and flushed before any report reads it.
        Integer storedCount = this.storage.data.sessionCount;
        this.sessionCount = storedCount != null ? storedCount.intValue() : 0;
        this.sessionCount++;
        this.storage.data.sessionCount = this.sessionCount;
        this.storage.flush();
        DataManager dataManager2 = this.dataManager;
        // started keeps the initial upload from being scheduled twice on the same DataManager.
        if (!dataManager2.started) {
            dataManager2.started = true;
            dataManager2.scheduleUpload();
        }
        // When not running, the monitor is not registered, no request timer starts, and the upload
        // throttle created above is stopped.
        if (running) {
            resume();
        } else {
            Throttle throttle = this.dataManager.throttle;
            if (throttle != null) {
                throttle.stop();
            }
        }
    }

    /**
     * Puts reporting into its active state. It clears the first-launch mark, counts a launch
     * unless the first-launch path asked to skip it, registers the state monitor as a receiver at
     * most once, and starts the request timer.
     */
    public void resume() {
        LaunchState launchState = this.launchState;
        launchState.setFirstLaunch(false);
        SearchPanelView searchPanelView = this.searchPanelView;
        if (searchPanelView.skipNextLaunch) {
            searchPanelView.skipNextLaunch = false;
        } else {
            searchPanelView.getCounts().launchCount = SearchPanelView.takePending(searchPanelView.getCounts().launchCount) + 1;
            searchPanelView.storage.flush();
        }
        StateMonitor stateMonitor = this.stateMonitor;
        boolean connected = true;
        if (!stateMonitor.registered) {
            // A pending monitor event is delivered by posting message 1 to the monitor's handler
            // before the receiver is registered.
            if (stateMonitor.pending) {
                stateMonitor.handler.sendEmptyMessage(1);
            }
            Context context = stateMonitor.context;
            IntentFilter intentFilter = stateMonitor.filter;
            Intent intent = null;
            try {
                intent = context.registerReceiver(stateMonitor, intentFilter);
            } catch (IllegalArgumentException e) {
                // A failed registration leaves the monitor disconnected.
            }
            // registerReceiver returns null when no matching sticky broadcast exists, so connected
            // records whether one was already available. registered is set even then, so the
            // !registered guard prevents another attempt.
            if (intent == null) {
                connected = false;
            }
            stateMonitor.connected = connected;
            stateMonitor.registered = true;
        }
        startRequests();
    }
}

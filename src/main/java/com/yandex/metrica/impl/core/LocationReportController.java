/*
 * Writes periodic report records while the config enables reporting. When active, reportTask runs
 * every reportInterval ms. Each run builds a ReportData2 with wall-clock and elapsed time, the
 * current report id and cell info, hands it to ReportSender2 for storage, then runs the collector
 * and the StorageProcessor. resume and setLocationConfig decide from config.reportEnabled whether
 * the task should be scheduled, and pause cancels it.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

public class LocationReportController {
    public final ReportIdProvider sessionTracker;
    public final CellInfoProvider eventCollector;
    public final LocationCollector locationCollector;
    public final ReportSender2 reportSender;
    public final TimeProvider timeProvider;
    public final StorageProcessor dataCollector;
    public final TaskExecutor scheduler;
    /**
     * True while reportTask is expected to be scheduled. pause clears it so the next resume
     * schedules again.
     */
    public boolean active;
    public LocationConfig locationConfig;

    public LocationReportController(
            Context context,
            ReportIdProvider sessionTracker,
            CellInfoProvider eventCollector,
            LocationCollector locationCollector,
            StorageProcessor dataCollector,
            TaskExecutor scheduler,
            LocationConfig locationConfig
    ) {
        this(
                sessionTracker,
                eventCollector,
                locationCollector,
                new ReportSender2(context),
                new TimeProvider(),
                dataCollector,
                scheduler,
                locationConfig
        );
    }

    public LocationReportController(
            ReportIdProvider sessionTracker,
            CellInfoProvider eventCollector,
            LocationCollector locationCollector,
            ReportSender2 reportSender,
            TimeProvider timeProvider,
            StorageProcessor dataCollector,
            TaskExecutor scheduler,
            LocationConfig locationConfig
    ) {
        this.sessionTracker = sessionTracker;
        this.eventCollector = eventCollector;
        this.locationCollector = locationCollector;
        this.reportSender = reportSender;
        this.timeProvider = timeProvider;
        this.dataCollector = dataCollector;
        this.scheduler = scheduler;
        this.locationConfig = locationConfig;
    }

    /**
     * Reschedules after each send, so the period runs from the end of one report to the start of
     * the next.
     */
    public final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            sendReport();
            scheduleReport();
        }
    };

    private void scheduleReport() {
        // The interval is read at each scheduling, so a new config's interval takes effect from
        // the next run, and zero or a negative value ends the loop. For example, a reportInterval
        // of 30000 schedules the next run 30 s ahead.
        if (locationConfig != null) {
            final long delay = locationConfig.reportInterval;
            if (delay > 0) {
                scheduler.executeDelayed(reportTask, delay);
            }
        }
    }

    private void cancelReport() {
        scheduler.remove(reportTask);
    }

    public void resume() {
        updateActiveState();
    }

    public void setLocationConfig(LocationConfig locationConfig) {
        this.locationConfig = locationConfig;
        updateActiveState();
    }

    public void pause() {
        // After pause, active is false, so the next resume always re-evaluates the config and can
        // schedule again.
        cancelReport();
        this.active = false;
    }

    public void updateActiveState() {
        // A null config counts as disabled. Only a change of state schedules or cancels the task,
        // so calling resume twice does not queue it twice.
        boolean nextActive = this.locationConfig != null && this.locationConfig.reportEnabled;
        if (active != nextActive) {
            this.active = nextActive;
            if (active) {
                this.active = true;
                scheduleReport();
            } else {
                this.active = false;
                cancelReport();
            }
        }
    }

    public void sendReport() {
        final ReportData2 report = new ReportData2();
        report.setTimestamp(timeProvider.currentTimeMillis());
        report.setElapsedRealtime(timeProvider.elapsedRealtime());
        report.setReportId(sessionTracker.getReportId());
        // The listener writes the converted cells onto the same report object created above.
        eventCollector.requestCellInfo(new CellInfoListener() {
            @Override
            public void onCellInfoReceived(CellData[] events) {
                report.setCells(CellDataConverter.toJsonArray(events));
            }
        });
        reportSender.save(report);
        // After the report is handed to storage, the collector and then the StorageProcessor run.
        locationCollector.collect();
        dataCollector.process();
    }
}

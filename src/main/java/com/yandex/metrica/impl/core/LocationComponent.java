/*
 * Assembles the location pipeline and gives one object to drive it. The convenience constructors
 * build a single LocationCollector and StorageProcessor and hand both to the LocationTracker,
 * which receives platform fixes, and to the LocationReportController, which writes periodic
 * reports. Callers use resume and pause to start or stop both halves together. refresh pushes the
 * last known fix and writes a report at once. updateSettings spreads a new config to all four
 * parts.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationComponent {
    public final LocationTracker locationProvider;
    public final LocationReportController reporter;
    public final LocationCollector collector;
    public final StorageProcessor handler;

    public LocationComponent(
            Context context,
            LocationSettings settings,
            LooperExecutor executor,
            LocationConfig loc,
            LocationStorage locStore,
            LbsStorage lbsStore,
            LocationPermissionPolicy dispatcher
    ) {
        // Resolves the platform LocationManager from the context and the shared report-id and
        // cell-info providers, then builds the collector and StorageProcessor that the later
        // constructors share.
        this(
                context,
                executor,
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE),
                ReportIdProvider.getInstance(context),
                GlobalServices.getInstance().getCellInfoProvider(),
                loc,
                new LocationCollector(
                        context,
                        settings,
                        loc,
                        locStore,
                        lbsStore,
                        executor
                ),
                new StorageProcessor(
                        loc,
                        locStore,
                        lbsStore
                ),
                dispatcher
        );
    }

    public LocationComponent(Context context,
                      LooperExecutor executor,
                      LocationManager locationManager,
                      ReportIdProvider sessionTracker,
                      CellInfoProvider eventCollector,
                      LocationConfig config,
                      LocationCollector collector,
                      StorageProcessor listener,
                      LocationPermissionPolicy dispatcher) {
        // The tracker is given the executor's looper, so passive location callbacks run on that
        // looper's thread. The same collector and StorageProcessor instances go to both the
        // tracker and the report controller.
        this(
                new LocationTracker(
                        context,
                        executor.getLooper(),
                        locationManager,
                        config,
                        collector,
                        listener,
                        dispatcher
                ),
                new LocationReportController(
                        context,
                        sessionTracker,
                        eventCollector,
                        collector,
                        listener,
                        executor,
                        config
                ),
                collector,
                listener
        );
    }

    public LocationComponent(LocationTracker locationProvider,
                      LocationReportController reporter,
                      LocationCollector collector,
                      StorageProcessor listener) {
        this.locationProvider = locationProvider;
        this.reporter = reporter;
        this.collector = collector;
        this.handler = listener;

    }

    /**
     * Only the collector also receives the settings; the other three parts take the config alone.
     * If the tracker is started, it re-registers its passive updates here.
     */
    public void updateSettings(LocationSettings settings, LocationConfig config) {
        collector.updateSettings(settings, config);
        handler.updateConfig(config);
        locationProvider.updateConfig(config);
        reporter.setLocationConfig(config);
    }

    public void collect() {
        collector.collect();
    }

    public Location getRouterLocation() {
        return locationProvider.getRouterLocation();
    }

    public Location getLastKnownLocation() {
        return locationProvider.getLastKnownLocation();
    }

    /**
     * The last known fix is routed first, so the handler for its provider may store it and run the
     * collector before the report is written.
     */
    public void refresh() {
        locationProvider.deliverLastLocation();
        reporter.sendReport();
    }

    /**
     * Stops passive updates and cancels the scheduled report task. resume reverses both, and the
     * report is rescheduled only if the config enables reporting.
     */
    public void pause() {
        locationProvider.stop();
        reporter.pause();
    }

    public void resume() {
        locationProvider.start();
        reporter.resume();
    }
}

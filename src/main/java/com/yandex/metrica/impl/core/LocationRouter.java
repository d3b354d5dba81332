/*
 * Routes each fix to a LocationUpdateHandler chosen by the fix's provider name. Handlers are
 * created the first time a provider is seen and kept in a map. All of them share one
 * LocationReporter as their saver, plus the collector and StorageProcessor given at construction.
 * The reporter and a LastLocationHolder built around it are created once, lazily, on the first
 * handler creation, and getLocation reads from that holder.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;

import java.util.HashMap;
import java.util.Map;

public class LocationRouter {
    /**
     * One handler per provider string; entries are never removed.
     */
    public Map<String, LocationUpdateHandler> handlers = new HashMap<>();
    public LocationConfig locationConfig;
    public LocationReporter reporter;
    public LastLocationHolder manager;
    public StorageProcessor handler;
    public LocationCollector collector;

    public LocationRouter(Context context,
                   LocationConfig config,
                   LocationCollector collector,
                   StorageProcessor handler) {
        this(context,
                config,
                new ReporterFactory(),
                new ManagerFactory(),
                new HandlerFactory(),
                collector,
                handler);
    }

    public LocationRouter(Context context,
                   LocationConfig config,
                   ReporterFactory reporterFactory,
                   ManagerFactory managerFactory,
                   HandlerFactory handlerFactory,
                   LocationCollector collector,
                   StorageProcessor handler) {
        this.context = context;
        this.locationConfig = config;
        this.reporterFactory = reporterFactory;
        this.managerFactory = managerFactory;
        this.handlerFactory = handlerFactory;
        this.collector = collector;
        this.handler = handler;
    }

    public ManagerFactory managerFactory;
    public ReporterFactory reporterFactory;
    public HandlerFactory handlerFactory;
    public Context context;

    public void routeLocation(Location location) {
        // Throws if location is null; the shown callers in LocationTracker only route non-null
        // fixes.
        String provider = location.getProvider();
        LocationUpdateHandler fileedHandler = handlers.get(provider);
        // A new handler gets the config at creation, and an existing one is given the current
        // config before each fix, so setLocationConfig reaches it on its next location.
        if (fileedHandler == null) {
            fileedHandler = createHandler(provider);
            handlers.put(provider, fileedHandler);
        } else {
            fileedHandler.setLocationConfig(locationConfig);
        }
        fileedHandler.processLocation(location);
    }

    public Location getLocation() {
        // Null until the first location has been routed, because the holder is created only then.
        return manager == null ? null : manager.getLocation();
    }

    private LocationUpdateHandler createHandler(String provider) {
        if (reporter == null) {
            // Created with a null downstream consumer.
            reporter = reporterFactory.createReporter(context, null);
        }
        if (manager == null) {
            manager = managerFactory.createManager(reporter);
        }
        return handlerFactory.createHandler(
                provider,
                locationConfig,
                reporter,
                collector,
                handler);
    }

    /**
     * Only stores the config; handlers pick it up lazily in routeLocation.
     */
    public void setLocationConfig(LocationConfig config) {
        locationConfig = config;
    }

    public static class ReporterFactory {

        public LocationReporter createReporter(Context context,
                                                  LocationConsumer saver) {
            return new LocationReporter(context, saver);
        }
    }

    public static class ManagerFactory {

        public LastLocationHolder createManager(LocationConsumer reporter) {
            return new LastLocationHolder(reporter);
        }
    }

    public static class HandlerFactory {

        public LocationUpdateHandler createHandler(String provider,
                                       LocationConfig config,
                                       LocationReporter saver,
                                       LocationCollector collector,
                                       StorageProcessor listener) {
            return new LocationUpdateHandler(
                    provider,
                    config,
                    saver,
                    collector,
                    listener
            );
        }
    }
}

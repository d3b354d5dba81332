/*
 * Filters the fixes of one provider and acts on those that pass. A fix passes only when a config
 * is set and either no fix has been accepted yet or the last accepted one is outdated by
 * config.updateTimeInterval or farther than config.updateMinDistance, provided its fix time is not
 * earlier. An accepted fix becomes the new last fix and is handed to the consumer with the
 * provider and config, then the collector and StorageProcessor run.
 */
package com.yandex.metrica.impl.core;

import android.location.Location;

public class LocationUpdateHandler {
    public String provider;
    public LocationConfig locationConfig;
    public LocationConsumer locationSaver;
    public Location lastLocation;
    /**
     * Wall-clock millis when the last fix was accepted, 0 until then; this is not the fix's own
     * time.
     */
    public long lastLocationTime;
    public TimePassedChecker clock;
    public LocationCollector collector;
    public StorageProcessor listener;

    public LocationUpdateHandler(String provider,
                          LocationConfig config,
                          LocationConsumer saver,
                          LocationCollector collector,
                          StorageProcessor listener) {
        this(
                provider,
                config,
                saver,
                null,
                0,
                new TimePassedChecker(),
                collector,
                listener
        );
    }

    public LocationUpdateHandler(
            String provider,
            LocationConfig config,
            LocationConsumer saver,
            Location lastLoc,
            long lastTime,
            TimePassedChecker clock,
            LocationCollector collector,
            StorageProcessor listener) {
        this.provider = provider;
        this.locationConfig = config;
        this.locationSaver = saver;
        this.lastLocation = lastLoc;
        this.lastLocationTime = lastTime;
        this.clock = clock;
        this.collector = collector;
        this.listener = listener;
    }

    public void processLocation(Location location) {
        if (shouldUpdate(location)) {
            // Recorded first; the consumer, collector and processor then run in that order.
            setLastLocation(location);
            saveLocation(location);
            collectUpdate();
            notifyListener();
        }
    }

    private void notifyListener() {
        listener.process();
    }

    private void collectUpdate() {
        collector.collect();
    }

    private void setLastLocation(Location location) {
        lastLocation = location;
        lastLocationTime = System.currentTimeMillis();
    }

    private void saveLocation(Location location) {
        locationSaver.consume(provider, location, locationConfig);
    }
    
    private boolean isLastLocationOutdated() {
        return clock.didTimePass(lastLocationTime, locationConfig.updateTimeInterval, "isSavedLocationOutdated");
    }
    
    public void setLocationConfig(LocationConfig config) {
        this.locationConfig = config;
    }
        
    private boolean shouldUpdate(Location location) {
        
        // Without a config every fix is dropped, including the first.
        if (location == null || locationConfig == null) {
            return false;
        }
        //if last location is null then update anyway
        if (lastLocation == null) {
            return true;
        }
        
        boolean isLocationOutdated = isLastLocationOutdated();
        boolean distanceExceeded   = isDistanceExceeded(location);
        boolean isTimeValid        = isNewer(location);

        // Example: with updateMinDistance 100 and the interval not yet passed, a fix 150 m away
        // with an equal fix time passes on distance and time and is accepted. The same fix only 50
        // m away is accepted only once the interval has passed.
        return (isLocationOutdated || distanceExceeded) && isTimeValid;
    }

    private boolean isDistanceExceeded(Location location) {
        
        float distance = getDistanceFrom(location);
        return distance > locationConfig.updateMinDistance;
    }
     
    
    private boolean isNewer(Location location) {
        if (lastLocation == null) {
            return true;
        }
        long timeDiff = location.getTime() - lastLocation.getTime();
        // Equal fix times count as newer; only an earlier fix time is rejected.
        return timeDiff >= 0;
    }    
    
    private float getDistanceFrom(Location location) {
        return location.distanceTo(lastLocation);
    }
}

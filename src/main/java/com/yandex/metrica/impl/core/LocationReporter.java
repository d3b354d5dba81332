/*
 * Turns a single location fix into a stored record. handleLocation wraps the fix with the config's
 * collection mode and the current wall-clock and elapsed-realtime times. It then serializes the
 * wrapper and inserts the string into LocationStorage, keyed by its receive timestamp.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

public class LocationReporter extends ChainedLocationConsumer {
    public LocationStorage storage;
    public LocationSerializer serializer;
    public TimeProvider timeProvider;

    public LocationReporter(
            Context context,
            LocationConsumer collector) {
        this(
                collector,
                Dependencies.getInstance(context).getLocationStorage(),
                new LocationSerializer(context),
                new TimeProvider());
    }

    public LocationReporter(
            LocationConsumer locationCollector,
            LocationStorage locationStorage,
            LocationSerializer serializer,
            TimeProvider timeProvider) {
        super(locationCollector);
        this.storage = locationStorage;
        this.serializer = serializer;
        this.timeProvider = timeProvider;
    }

    @Override
    public void handleLocation(String provider,
                  Location location,
                  LocationConfig config) {
        // A null config or a null location writes nothing.
        if (config != null) {
            if (location != null) {
                LocationWrapper frame = new LocationWrapper(
                        config.getCollectionMode(),
                        timeProvider.currentTimeMillis(),
                        timeProvider.elapsedRealtime(),
                        location
                );

                final String frameString = serializer.serialize(frame);
                // TextUtils.isEmpty covers both null and empty strings, so a serializer that
                // cannot encode the frame produces no row.
                if (!TextUtils.isEmpty(frameString)) {
                    storage.insert(frame.getReceiveTimestamp(), frameString);
                }
            }
        }
    }
}

package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): counts collection passes and keeps the settings they run with. */
public class LocationCollector {
    private final Context context;
    private final LocationStorage locationStorage;
    private final LbsStorage lbsStorage;
    private final LooperExecutor executor;
    private LocationSettings settings;
    private LocationConfig config;
    private long collections;

    public LocationCollector(Context context, LocationSettings settings, LocationConfig config, LocationStorage locationStorage, LbsStorage lbsStorage, LooperExecutor executor) {
        this.context = context;
        this.settings = settings;
        this.config = config;
        this.locationStorage = locationStorage;
        this.lbsStorage = lbsStorage;
        this.executor = executor;
    }

    public synchronized void updateSettings(LocationSettings settings, LocationConfig config) {
        this.settings = settings;
        this.config = config;
    }

    public synchronized void collect() {
        collections++;
    }
}

package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): processes stored location data after each update (the stand-in sends nothing, so it only counts). */
public class StorageProcessor {
    private final LocationStorage locationStorage;
    private final LbsStorage lbsStorage;
    private LocationConfig config;
    private long processed;

    public StorageProcessor(LocationConfig config, LocationStorage locationStorage, LbsStorage lbsStorage) {
        this.config = config;
        this.locationStorage = locationStorage;
        this.lbsStorage = lbsStorage;
    }

    public synchronized void updateConfig(LocationConfig config) {
        this.config = config;
    }

    public synchronized void process() {
        processed++;
    }
}

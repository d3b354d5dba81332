package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): registers SDK parts for events (on the EventBus); on the service side, the dispatcher of reports keeps the startup identity they are sent with. */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher(null, null, null);

    private final PackageInfoStorage packageInfoStorage;
    private final Context context;
    private volatile String identity;
    private volatile boolean prepared;

    public EventDispatcher(PackageInfoStorage packageInfoStorage, Context context, String identity) {
        this.packageInfoStorage = packageInfoStorage;
        this.context = context;
        this.identity = identity;
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public <T> void register(Object owner, Class<T> type, Subscription<T> subscription) {
        EventBus.getInstance().subscribe(owner, type, subscription);
    }

    /** Readies the dispatcher before a request is handled. */
    public void prepare() {
        prepared = true;
    }

    public void update(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }
}

package io.appmetrica.analytics.modulesapi.internal.service;

/** Stand-in for the maker's AppMetrica module API: told when the first client connects and the last leaves. */
public interface ModuleServiceLifecycleObserver {
    void onFirstClientConnected();

    void onAllClientsDisconnected();
}

package io.appmetrica.analytics.modulesapi.internal.service;

/** Stand-in for the maker's AppMetrica module API: where a module registers for client connections. */
public interface ModuleServiceLifecycleController {
    void registerObserver(ModuleServiceLifecycleObserver observer);
}

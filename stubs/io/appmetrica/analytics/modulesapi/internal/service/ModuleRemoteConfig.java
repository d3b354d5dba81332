package io.appmetrica.analytics.modulesapi.internal.service;

/** Stand-in for the maker's AppMetrica module API: a module's part of the remote config (null when absent). */
public interface ModuleRemoteConfig<T> {
    T getFeaturesConfig();
}

package io.appmetrica.analytics.modulesapi.internal.service;

/** Stand-in for the maker's AppMetrica module API: told of a new remote config. */
public interface RemoteConfigUpdateListener<T> {
    void onRemoteConfigUpdated(ModuleRemoteConfig<T> config);
}

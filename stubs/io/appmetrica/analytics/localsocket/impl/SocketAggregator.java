package io.appmetrica.analytics.localsocket.impl;

import io.appmetrica.analytics.modulesapi.internal.service.ModuleRemoteConfig;
import io.appmetrica.analytics.modulesapi.internal.service.ServiceContext;

/**
 * Stand-in for the maker's AppMetrica local-socket module: the local sockets it would open while
 * clients are connected are not opened here; it keeps whether it is connected and its settings.
 */
public class SocketAggregator {
    private final ServiceContext serviceContext;
    private boolean connected;
    private LocalSocketPayload settings;

    public SocketAggregator(ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
    }

    public synchronized void connect() {
        connected = true;
    }

    public synchronized void disconnect() {
        connected = false;
    }

    public synchronized void applyConfig(ModuleRemoteConfig<LocalSocketPayload> config) {
        this.settings = config.getFeaturesConfig();
    }

    public synchronized void onRemoteConfigUpdated(ModuleRemoteConfig<LocalSocketPayload> config) {
        applyConfig(config);
    }
}

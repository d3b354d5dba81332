package io.appmetrica.analytics.egress.impl;

import io.appmetrica.analytics.modulesapi.internal.service.ServiceContext;

/** Stand-in for the maker's AppMetrica egress module on the service side: keeps the settings it runs with. */
public class EgressLifecycleManager {
    private final ServiceContext serviceContext;
    private SettingPayload settings;

    public EgressLifecycleManager(ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
    }

    public synchronized void initialize(SettingPayload settings) {
        this.settings = settings;
    }

    public synchronized void update(SettingPayload settings) {
        this.settings = settings;
    }
}

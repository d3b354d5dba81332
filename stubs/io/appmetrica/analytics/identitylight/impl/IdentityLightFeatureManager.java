package io.appmetrica.analytics.identitylight.impl;

import io.appmetrica.analytics.modulesapi.internal.service.ServiceContext;

/** Stand-in for the maker's AppMetrica identity-light module on the service side: keeps the settings it runs with. */
public class IdentityLightFeatureManager {
    private final ServiceContext serviceContext;
    private IdentityLightPayload settings;

    public IdentityLightFeatureManager(ServiceContext serviceContext, IdentityLightPayload settings) {
        this.serviceContext = serviceContext;
        this.settings = settings;
    }

    public synchronized void update(IdentityLightPayload settings) {
        this.settings = settings;
    }
}

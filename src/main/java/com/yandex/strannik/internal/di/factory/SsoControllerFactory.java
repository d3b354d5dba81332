/*
 * Creates a new SsoLauncher on each get() call. The SsoPackageChecker provider is read before the
 * SsoAnnouncer provider, and both values go unchanged to the launcher's constructor in that order.
 * A failing checker provider therefore prevents the announcer from ever being requested.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.sso.SsoLauncher;
import com.yandex.strannik.internal.sso.SsoPackageChecker;
import com.yandex.strannik.internal.sso.announcing.SsoAnnouncer;
import inject.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an SsoLauncher from the SsoPackageChecker and SsoAnnouncer.
 */
public final class SsoControllerFactory implements Factory<SsoLauncher> {
    public final Provider<SsoPackageChecker> ssoProvider;
    public final Provider<SsoAnnouncer> announcerProvider;

    public SsoControllerFactory(EmptyModule emptyModule, Provider<SsoPackageChecker> ssoProvider, Provider<SsoAnnouncer> announcerProvider) {
        this.ssoProvider = ssoProvider;
        this.announcerProvider = announcerProvider;
    }

    @Override
    public final SsoLauncher get() {
        // Nothing is cached: a second get() call asks both providers again and returns a distinct
        // launcher.
        SsoPackageChecker ssoPackageChecker = this.ssoProvider.get();
        SsoAnnouncer ssoAnnouncer = this.announcerProvider.get();
        SsoLauncher ssoController = new SsoLauncher(ssoPackageChecker, ssoAnnouncer);
        dagger.internal.Preconditions.checkNotNull(ssoController, "Cannot return null from a non-@Nullable @Provides method");
        return ssoController;
    }
}

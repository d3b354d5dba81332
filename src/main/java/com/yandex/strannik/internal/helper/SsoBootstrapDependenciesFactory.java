/*
 * Dependency-injection factory for SsoBootstrapDependencies. Each get() calls every provider once
 * and builds a new bundle, so sharing depends on how the providers are scoped.
 */
package com.yandex.strannik.internal.helper;

import android.content.Context;

import com.yandex.strannik.internal.sso.SsoBootstrapHelper;
import com.yandex.strannik.internal.sso.SsoManager;
import com.yandex.strannik.internal.tokens.AccountPreferences;

import inject.internal.Factory;

import javax.inject.Provider;

public final class SsoBootstrapDependenciesFactory implements Factory {

    public final Provider<Context> contextProvider;

    public final Provider<AccountPreferences> preferencesHelperProvider;

    public final Provider<SsoBootstrapHelper> ssoBootstrapHelperProvider;

    public final Provider<SsoManager> ssoDisablerProvider;

    public SsoBootstrapDependenciesFactory(Provider<Context> contextProvider, Provider<AccountPreferences> preferencesHelperProvider, Provider<SsoBootstrapHelper> ssoBootstrapHelperProvider, Provider<SsoManager> ssoDisablerProvider) {
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.ssoBootstrapHelperProvider = ssoBootstrapHelperProvider;
        this.ssoDisablerProvider = ssoDisablerProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor-argument order. If any provider yields null, the
        // SsoBootstrapDependencies constructor throws and no bundle is returned.
        return new SsoBootstrapDependencies(this.contextProvider.get(), this.preferencesHelperProvider.get(), this.ssoBootstrapHelperProvider.get(), this.ssoDisablerProvider.get());
    }
}

package com.yandex.strannik.internal.helper;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.tokens.AccountsCache;

import inject.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new SsoBootstrapper from fresh provider results, so any sharing depends on how
 * the providers are scoped.
 */
public final class SsoBootstrapFactory implements Factory {

    public final Provider<AccountsCache> accountsCacheProvider;

    public final Provider<TimeUtils> timeUtilsProvider;

    public SsoBootstrapFactory(Provider<AccountsCache> accountsCacheProvider, Provider<TimeUtils> timeUtilsProvider) {
        this.accountsCacheProvider = accountsCacheProvider;
        this.timeUtilsProvider = timeUtilsProvider;
    }

    @Override
    public final Object get() {
        return new SsoBootstrapper(this.accountsCacheProvider.get(), this.timeUtilsProvider.get());
    }
}

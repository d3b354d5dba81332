/*
 * Dependency-injection factory for AccountsLoader. It keeps one javax.inject.Provider per loader
 * constructor argument and resolves all six again on every get(). Whether the loader's
 * dependencies are shared or created anew on each call therefore depends on how each provider is
 * scoped.
 */
package com.yandex.strannik.internal.core.accounts;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.tokens.AccountsCache;

/**
 * Factory that builds AccountsLoader, whatever its name suggests, from six providers held for
 * later use. No provider is read during construction.
 */
public final class ModernAccountUseCaseFactory implements dagger.internal.Factory {

    /**
     * Supplies the AccountsRepository passed as the loader's first argument.
     */
    public final javax.inject.Provider<AccountsRepository> accountsRepositoryProvider;

    public final javax.inject.Provider<AccountsCache> accountsCacheProvider;

    public final javax.inject.Provider<AccountsCoordinator> accountsCoordinatorProvider;

    /**
     * Supplies the AccountsStash passed as the loader's fourth argument.
     */
    public final javax.inject.Provider<AccountsStash> accountsBinderProvider;

    public final javax.inject.Provider<EventReporter> eventReporterProvider;

    /**
     * Supplies TimeUtils, the sixth and last loader argument.
     */
    public final javax.inject.Provider<TimeUtils> timeUtilsProvider;

    /**
     * Parameter order mirrors the field order and the order in which get() passes values on, which
     * keeps each provider tied to the matching AccountsLoader argument.
     */
    public ModernAccountUseCaseFactory(javax.inject.Provider<AccountsRepository> accountsRepositoryProvider, javax.inject.Provider<AccountsCache> accountsCacheProvider, javax.inject.Provider<AccountsCoordinator> accountsCoordinatorProvider, javax.inject.Provider<AccountsStash> accountsBinderProvider, javax.inject.Provider<EventReporter> eventReporterProvider, javax.inject.Provider<TimeUtils> timeUtilsProvider) {
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.accountsCacheProvider = accountsCacheProvider;
        this.accountsCoordinatorProvider = accountsCoordinatorProvider;
        this.accountsBinderProvider = accountsBinderProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.timeUtilsProvider = timeUtilsProvider;
    }

    /**
     * Each call reads every provider and returns a new AccountsLoader. The argument order must
     * match the AccountsLoader constructor.
     */
    @Override
    public final Object get() {
        return new AccountsLoader(this.accountsRepositoryProvider.get(), this.accountsCacheProvider.get(), this.accountsCoordinatorProvider.get(), this.accountsBinderProvider.get(), this.eventReporterProvider.get(), this.timeUtilsProvider.get());
    }
}

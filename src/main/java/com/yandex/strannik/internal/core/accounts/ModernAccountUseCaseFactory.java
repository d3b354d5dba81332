package com.yandex.strannik.internal.core.accounts;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.tokens.AccountsCache;

/**
 * Factory that builds UpgradeUseCase, whatever its name suggests, from six providers held for
 * later use. No provider is read during construction.
 */
public final class ModernAccountUseCaseFactory implements i1.c.c {

    public final l1.a.a<AccountsRepository> accountsRepositoryProvider;

    public final l1.a.a<AccountsCache> accountsCacheProvider;

    public final l1.a.a<AccountsCoordinator> accountsCoordinatorProvider;

    public final l1.a.a<AccountsBinder> accountsBinderProvider;

    public final l1.a.a<EventReporter> eventReporterProvider;

    public final l1.a.a<TimeUtils> timeUtilsProvider;

    public ModernAccountUseCaseFactory(l1.a.a<AccountsRepository> accountsRepositoryProvider, l1.a.a<AccountsCache> accountsCacheProvider, l1.a.a<AccountsCoordinator> accountsCoordinatorProvider, l1.a.a<AccountsBinder> accountsBinderProvider, l1.a.a<EventReporter> eventReporterProvider, l1.a.a<TimeUtils> timeUtilsProvider) {
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.accountsCacheProvider = accountsCacheProvider;
        this.accountsCoordinatorProvider = accountsCoordinatorProvider;
        this.accountsBinderProvider = accountsBinderProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.timeUtilsProvider = timeUtilsProvider;
    }

    /**
     * Each call reads every provider and returns a new UpgradeUseCase. The argument order must
     * match the UpgradeUseCase constructor.
     */
    @Override
    public final Object get() {
        return new UpgradeUseCase(this.accountsRepositoryProvider.get(), this.accountsCacheProvider.get(), this.accountsCoordinatorProvider.get(), this.accountsBinderProvider.get(), this.eventReporterProvider.get(), this.timeUtilsProvider.get());
    }
}

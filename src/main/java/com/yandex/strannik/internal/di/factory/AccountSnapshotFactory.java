/*
 * Wires an AccountOperator into the injection graph from three providers kept by the constructor.
 * get() reads the AccountRepository, the EnvironmentRegistry and the TimeUtils in that order. It
 * hands them straight to the AccountOperator constructor, with no transformation or caching in
 * between. An exception from any provider propagates out of get() before the operator is created.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountOperator;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import inject.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an AccountOperator from the AccountRepository, EnvironmentRegistry and TimeUtils.
 */
public final class AccountSnapshotFactory implements Factory<AccountOperator> {
    /**
     * Supplies the AccountRepository, the first AccountOperator argument.
     */
    public final Provider<AccountRepository> repositoryProvider;
    /**
     * Supplies the EnvironmentRegistry, the middle argument.
     */
    public final Provider<EnvironmentRegistry> passportMapsProvider;
    /**
     * Supplies the TimeUtils passed as the third AccountOperator argument.
     */
    public final Provider<TimeUtils> configProvider;

    public AccountSnapshotFactory(EmptyModule emptyModule, Provider<AccountRepository> repositoryProvider, Provider<EnvironmentRegistry> passportMapsProvider, Provider<TimeUtils> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.passportMapsProvider = passportMapsProvider;
        this.configProvider = configProvider;
    }

    /**
     * A fresh AccountOperator is constructed on every call. No state from an earlier get() carries
     * over unless the providers themselves return shared instances.
     */
    @Override
    public final AccountOperator get() {
        AccountRepository accountRepository = this.repositoryProvider.get();
        EnvironmentRegistry environmentRegistry = this.passportMapsProvider.get();
        TimeUtils timeUtils = this.configProvider.get();
        AccountOperator accountSnapshot = new AccountOperator(accountRepository, environmentRegistry, timeUtils);
        dagger.internal.Preconditions.checkNotNull(accountSnapshot, "Cannot return null from a non-@Nullable @Provides method");
        return accountSnapshot;
    }
}

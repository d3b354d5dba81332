/*
 * Assembles an AccountProfileUpdater for the injection graph from six injected dependencies. The
 * constructor keeps one provider per dependency. get() reads them in constructor-argument order:
 * Context, AccountsRetriever, EnvironmentRegistry, AccountsHelper, AccountPreferences, TimeUtils.
 * A new updater is created on each call, and the dependencies are as shared or as fresh as their
 * providers make them.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.accounts.AccountsHelper;
import com.yandex.strannik.internal.helper.AccountProfileUpdater;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import inject.internal.Factory;
import javax.inject.Provider;

public final class AccountProfileUpdaterFactory implements Factory<AccountProfileUpdater> {
    public final Provider<Context> contextProvider;
    public final Provider<AccountsRetriever> environmentProvider;
    public final Provider<EnvironmentRegistry> passportMapsProvider;
    public final Provider<AccountsHelper> authStoreProvider;
    public final Provider<AccountPreferences> smsProvider;
    /**
     * Supplies the TimeUtils, which get() reads last.
     */
    public final Provider<TimeUtils> configProvider;

    public AccountProfileUpdaterFactory(EmptyModule emptyModule, Provider<Context> contextProvider, Provider<AccountsRetriever> environmentProvider, Provider<EnvironmentRegistry> passportMapsProvider, Provider<AccountsHelper> authStoreProvider, Provider<AccountPreferences> smsProvider, Provider<TimeUtils> configProvider) {
        this.contextProvider = contextProvider;
        this.environmentProvider = environmentProvider;
        this.passportMapsProvider = passportMapsProvider;
        this.authStoreProvider = authStoreProvider;
        this.smsProvider = smsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final AccountProfileUpdater get() {
        // All six providers are called before construction, so if one throws, the later ones are
        // skipped and no updater is produced.
        Context context = this.contextProvider.get();
        AccountsRetriever accountsRetriever = this.environmentProvider.get();
        EnvironmentRegistry environmentRegistry = this.passportMapsProvider.get();
        AccountsHelper authStore = this.authStoreProvider.get();
        AccountPreferences accountPreferences = this.smsProvider.get();
        TimeUtils timeUtils = this.configProvider.get();
        // Positions follow the AccountProfileUpdater constructor, and all six types differ, so a
        // misordering fails to type-check rather than silently swapping values.
        AccountProfileUpdater accountProfileUpdater = new AccountProfileUpdater(context, accountsRetriever, environmentRegistry, authStore, accountPreferences, timeUtils);
        dagger.internal.Preconditions.checkNotNull(accountProfileUpdater, "Cannot return null from a non-@Nullable @Provides method");
        return accountProfileUpdater;
    }
}

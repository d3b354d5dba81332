/*
 * Supplies LocaleInfo objects, the type ProviderFactory takes as localeProvider. get() resolves
 * all five providers into locals first, then splits the Context into its pieces and passes those
 * together with the other four values to one constructor call. No state is kept between calls.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.country.LocaleInfo;
import com.yandex.strannik.internal.experiments.ExperimentsHolder;
import inject.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LocaleInfo. It receives three values taken from the Context, not the Context
 * itself.
 */
public final class LocaleInfoFactory implements Factory {
    public final Provider<Context> contextProvider;
    /**
     * Supplies DeviceIdHolder; tokenProvider supplies AccountsRepository and storeProvider
     * AccountsRetriever, so the names do not describe the types.
     */
    public final Provider<DeviceIdHolder> clientProvider;
    public final Provider<AccountsRepository> tokenProvider;
    public final Provider<AccountsRetriever> storeProvider;
    public final Provider<ExperimentsHolder> experimentsProvider;

    public LocaleInfoFactory(EmptyModule module, Provider<Context> contextProvider, Provider<DeviceIdHolder> clientProvider, Provider<AccountsRepository> tokenProvider, Provider<AccountsRetriever> storeProvider, Provider<ExperimentsHolder> experimentsProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
        this.storeProvider = storeProvider;
        this.experimentsProvider = experimentsProvider;
    }

    @Override
    public final Object get() {
        // The Context is fetched first and used only to derive the package name, PackageManager
        // and ContentResolver below.
        Context context = this.contextProvider.get();
        DeviceIdHolder deviceIdHolder = this.clientProvider.get();
        AccountsRepository accountsRepository = this.tokenProvider.get();
        AccountsRetriever accountsRetriever = this.storeProvider.get();
        // The local is named experimentsStore but holds the ExperimentsHolder.
        ExperimentsHolder experimentsStore = this.experimentsProvider.get();
        // The argument order must match the LocaleInfo constructor: the three Context-derived
        // values first, then the four providers' values in field order.
        LocaleInfo localeInfo = new LocaleInfo(context.getPackageName(), context.getPackageManager(), context.getContentResolver(), deviceIdHolder, accountsRepository, accountsRetriever, experimentsStore);
        // A null here would raise NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(localeInfo, "Cannot return null from a non-@Nullable @Provides method");
        return localeInfo;
    }
}

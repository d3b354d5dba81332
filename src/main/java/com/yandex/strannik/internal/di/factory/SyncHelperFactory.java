/*
 * Each get() call resolves the Context provider and then the AccountsHelper provider and hands
 * both to a new SyncHelper. Nothing is reused between calls except what the providers themselves
 * share.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.core.accounts.AccountsHelper;
import com.yandex.strannik.internal.core.sync.SyncHelper;
import inject.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SyncHelper from a Context and the AccountsHelper.
 */
public final class SyncHelperFactory implements Factory<SyncHelper> {
    public final Provider<Context> contextProvider;
    /**
     * Supplies the AccountsHelper, and AccountProfileUpdaterFactory injects the same type through
     * its own provider.
     */
    public final Provider<AccountsHelper> authStoreProvider;

    public SyncHelperFactory(EmptyModule emptyModule, Provider<Context> contextProvider, Provider<AccountsHelper> authStoreProvider) {
        this.contextProvider = contextProvider;
        this.authStoreProvider = authStoreProvider;
    }

    @Override
    public final SyncHelper get() {
        // A provider exception ends get() before any helper exists.
        Context context = this.contextProvider.get();
        AccountsHelper authStore = this.authStoreProvider.get();
        SyncHelper syncHelper = new SyncHelper(context, authStore);
        dagger.internal.Preconditions.checkNotNull(syncHelper, "Cannot return null from a non-@Nullable @Provides method");
        return syncHelper;
    }
}

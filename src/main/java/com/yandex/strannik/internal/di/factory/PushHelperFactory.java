/*
 * Supplies PushNotificationsChecker objects, the type ProviderFactory takes as pushHelperProvider.
 * Each get() call fetches a Context and an AccountRequest and constructs a new checker from them.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.push.PushNotificationsChecker;
import inject.internal.Factory;
import javax.inject.Provider;

public final class PushHelperFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<AccountRequest> accountProvider;

    /**
     * The module argument is discarded.
     */
    public PushHelperFactory(EmptyModule module, Provider<Context> contextProvider, Provider<AccountRequest> accountProvider) {
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public final Object get() {
        // The Context is fetched before the AccountRequest, following the argument order.
        PushNotificationsChecker pushNotificationsChecker = new PushNotificationsChecker(this.contextProvider.get(), this.accountProvider.get());
        dagger.internal.Preconditions.checkNotNull(pushNotificationsChecker, "Cannot return null from a non-@Nullable @Provides method");
        return pushNotificationsChecker;
    }
}

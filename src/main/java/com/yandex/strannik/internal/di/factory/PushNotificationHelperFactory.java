/*
 * Supplies PushNotificationHelper instances to the injection graph. Each get() call reads a
 * Context, an AccountsRetriever and an EventReporter from the three stored providers, in that
 * order. It passes them in the same order to a new helper, so every call yields a distinct
 * PushNotificationHelper.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.push.PushNotificationHelper;
import inject.internal.Factory;
import javax.inject.Provider;

public final class PushNotificationHelperFactory implements Factory<PushNotificationHelper> {
    public final Provider<Context> contextProvider;
    public final Provider<AccountsRetriever> environmentProvider;
    /**
     * Supplies the EventReporter, the third constructor argument.
     */
    public final Provider<EventReporter> preferencesProvider;

    public PushNotificationHelperFactory(EmptyModule emptyModule, Provider<Context> contextProvider, Provider<AccountsRetriever> environmentProvider, Provider<EventReporter> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.environmentProvider = environmentProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final PushNotificationHelper get() {
        // All three values are fetched before construction, and an exception from any provider
        // stops get() with nothing built.
        Context context = this.contextProvider.get();
        AccountsRetriever accountsRetriever = this.environmentProvider.get();
        EventReporter eventReporter = this.preferencesProvider.get();
        PushNotificationHelper pushNotificationHelper = new PushNotificationHelper(context, accountsRetriever, eventReporter);
        dagger.internal.Preconditions.checkNotNull(pushNotificationHelper, "Cannot return null from a non-@Nullable @Provides method");
        return pushNotificationHelper;
    }
}

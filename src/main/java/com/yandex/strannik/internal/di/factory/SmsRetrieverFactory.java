/*
 * Produces a new PhoneHintHelper on each get() call from a Context and the AccountPreferences.
 * They are fetched in that order from the two stored providers and passed in the same order to the
 * helper's constructor.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.smsretriever.PhoneHintHelper;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import inject.internal.Factory;
import javax.inject.Provider;

public final class SmsRetrieverFactory implements Factory<PhoneHintHelper> {
    public final Provider<Context> contextProvider;
    /**
     * Supplies the AccountPreferences. AccountProfileUpdaterFactory injects the same type, so both
     * may share one instance if its provider is scoped.
     */
    public final Provider<AccountPreferences> smsProvider;

    public SmsRetrieverFactory(EmptyModule emptyModule, Provider<Context> contextProvider, Provider<AccountPreferences> smsProvider) {
        this.contextProvider = contextProvider;
        this.smsProvider = smsProvider;
    }

    @Override
    public final PhoneHintHelper get() {
        Context context = this.contextProvider.get();
        AccountPreferences accountPreferences = this.smsProvider.get();
        PhoneHintHelper phoneHintHelper = new PhoneHintHelper(context, accountPreferences);
        dagger.internal.Preconditions.checkNotNull(phoneHintHelper, "Cannot return null from a non-@Nullable @Provides method");
        return phoneHintHelper;
    }
}

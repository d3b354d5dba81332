/*
 * Interface listing the shared objects the app component hands out, such as experiments, analytics
 * reporters, account helpers and the environment registry, so callers obtain them here instead of
 * constructing them.
 */
package com.yandex.strannik.internal.di.component;

public interface Component {

    // The accessors DaggerAppComponent implements.
    com.yandex.strannik.internal.smsretriever.PhoneHintHelper getSmsRetrieverHelper();

    com.yandex.strannik.internal.experiments.ExperimentsHolder experiments();

    com.yandex.strannik.internal.experiments.ExperimentsFlags getExperimentsFlags();

    com.yandex.strannik.internal.analytics.DomikTracker domikTracker();

    /**
     * Accessor names do not follow their types here and below: getPreferences yields the
     * EnvironmentRegistry, getUiHelper the AccountRepository and getAnnouncer a BitmapLoader.
     */
    com.yandex.strannik.internal.k.request.EnvironmentRegistry getPreferences();

    com.yandex.strannik.internal.provider.AccountOperations providerAccessManagerFactory();

    com.yandex.strannik.internal.helper.MailishLoginHelper mailishLoginHelper();

    com.yandex.strannik.internal.analytics.EventReporter reporter();

    com.yandex.strannik.internal.analytics.AuthEnvironment authEnvironment();

    com.yandex.strannik.internal.core.accounts.AccountsRetriever getAccountsSaver();

    com.yandex.strannik.internal.core.accounts.AccountRepository getUiHelper();

    com.yandex.strannik.internal.k.cache.BitmapLoader getAnnouncer();

    /**
     * Nested interface with no members.
     */
    interface Subcomponent {

    }
}

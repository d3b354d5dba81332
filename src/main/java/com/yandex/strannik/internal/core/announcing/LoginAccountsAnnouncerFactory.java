/*
 * Dagger factory that holds providers for the context, clock and event reporter. Each get call
 * reads all three providers and constructs a new LoginAccountsAnnouncer with them, in constructor
 * parameter order.
 */
package com.yandex.strannik.internal.core.announcing;

import android.content.Context;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.analytics.EventReporter;

/**
 * Factory of {@link LoginAccountsAnnouncer}.
 */
public final class LoginAccountsAnnouncerFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<TimeUtils> clockProvider;
    public final javax.inject.Provider<EventReporter> eventReporterProvider;

    public LoginAccountsAnnouncerFactory(final javax.inject.Provider<Context> contextProvider,
                                         final javax.inject.Provider<TimeUtils> clockProvider,
                                         final javax.inject.Provider<EventReporter> eventReporterProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    /**
     * Returns Object because the Factory interface is used raw; callers cast to
     * LoginAccountsAnnouncer, and every call builds a new instance.
     */
    @Override
    public final Object get() {
        return new LoginAccountsAnnouncer(
                contextProvider.get(),
                clockProvider.get(),
                eventReporterProvider.get()
        );
    }
}

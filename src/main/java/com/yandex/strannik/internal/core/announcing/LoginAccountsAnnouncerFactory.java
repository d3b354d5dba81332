package com.yandex.strannik.internal.core.announcing;

import android.content.Context;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.analytics.EventReporter;

/**
 * Factory of {@link LoginAccountsAnnouncer}.
 */
public final class LoginAccountsAnnouncerFactory implements i1.c.c {

    public final l1.a.a<Context> contextProvider;
    public final l1.a.a<TimeUtils> clockProvider;
    public final l1.a.a<EventReporter> eventReporterProvider;

    public LoginAccountsAnnouncerFactory(final l1.a.a<Context> contextProvider,
                                         final l1.a.a<TimeUtils> clockProvider,
                                         final l1.a.a<EventReporter> eventReporterProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new LoginAccountsAnnouncer, calling get() on all three fields,
        // including the clock, in constructor parameter order.
        return new LoginAccountsAnnouncer(
                contextProvider.get(),
                clockProvider.get(),
                eventReporterProvider.get()
        );
    }
}

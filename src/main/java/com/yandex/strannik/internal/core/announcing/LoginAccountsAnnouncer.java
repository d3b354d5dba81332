/*
 * Sends the login-accounts-changed broadcast to other apps. It wraps the reason's name, this
 * package name and the elapsed-realtime clock in an Announcement, broadcasts it so that only
 * receivers holding the read-credentials permission get it, then reports the same announcement to
 * analytics.
 */
package com.yandex.strannik.internal.core.announcing;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.yandex.strannik.internal.PermissionConstants;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;

/**
 * A helper to announce accounts changed event.
 */
public final class LoginAccountsAnnouncer {

    public final Context context;
    public final EventReporter eventReporter;

    public LoginAccountsAnnouncer(Context applicationContext,
                                  TimeUtils clock,
                                  EventReporter eventReporter) {
        this.context = applicationContext;
        this.eventReporter = eventReporter;
    }

    public final void announce(AnalyticsEvents.EventName reason) {
        String event = reason.name;

        // Created uses time since boot, not wall-clock time; received and speed are left 0 on the
        // sending side.
        Announcement announcement = new Announcement(
                "com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED",
                event,
                context.getPackageName(),
                SystemClock.elapsedRealtime(),
                0L,
                0L
        );

        Intent intent = announcement.toIntent();
        // Lets apps in the stopped state receive the broadcast as well.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(intent, PermissionConstants.readCredentialsPermission);

        // Reported after the broadcast call returns, with the same announcement object that was
        // sent.
        eventReporter.reportAnnouncement(announcement);
    }

}

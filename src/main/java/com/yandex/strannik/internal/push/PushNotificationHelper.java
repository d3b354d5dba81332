/*
 * Holds the notification system service and helpers that derive notification values from a
 * PushMessage.
 */
package com.yandex.strannik.internal.push;

import android.app.NotificationManager;
import android.content.Context;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;


public class PushNotificationHelper {
    public final Context context;
    public final EventReporter pushReporter;
    public final AccountsRetriever pushSettings;
    public final NotificationManager notificationManager;

    public PushNotificationHelper(Context context, AccountsRetriever pushSettings, EventReporter pushReporter) {
        this.context = context;
        // "notification" is the NotificationManager service name; checkNotNull fails at
        // construction if the system returns no service.
        NotificationManager systemService = (NotificationManager) context.getSystemService("notification");
        kotlin.jvm.internal.Intrinsics.checkNotNull(systemService);
        this.notificationManager = systemService;
        this.pushSettings = pushSettings;
        this.pushReporter = pushReporter;
    }

    /**
     * Reverses the scaling in fromBundle: 1500000 ms gives 1500 seconds, and any remainder is
     * dropped.
     */
    public static int timestampSeconds(PushMessage data) {
        return (int) (data.timestamp / 1000L);
    }

    /** One notification per push: the id is made from the push id. */
    public static int getNotificationId(PushMessage pushMessage) {
        // A null pushId maps to 0, so all such pushes share that id.
        return pushMessage.pushId == null ? 0 : pushMessage.pushId.hashCode();
    }
}

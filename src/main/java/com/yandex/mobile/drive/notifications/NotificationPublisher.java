/*
 * Posts a Notification delivered inside a broadcast: the intent's "notification-key" extra holds
 * it, and "notification-id" gives its id. Nothing happens when the notification or the
 * notification manager is missing.
 */
package com.yandex.mobile.drive.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.util.ViewUtilsKt;

public final class NotificationPublisher extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification = (Notification) intent.getParcelableExtra("notification-key");
        if (notification != null) {
            // A missing id defaults to 0, so notifications sent without one replace one another.
            int notificationId = intent.getIntExtra("notification-id", 0);
            NotificationManager manager = ViewUtilsKt.getNotificationManager(context);
            if (manager != null) {
                manager.notify(notificationId, notification);
            }
        }
    }
}

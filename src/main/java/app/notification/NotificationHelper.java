/*
 * Builds notifications for the app, posts them to the system and cancels alarms for other classes.
 * createNotification first makes sure the notification channel exists on Android 8.0 and later. It
 * then configures a compat builder with that same channel id, so the two places must use the same
 * id string. showNotification posts a built notification under an id the caller chooses, and
 * cancelAlarm withdraws a pending intent that was scheduled elsewhere. Every system-service lookup
 * skips its work when it gets a null manager.
 */
package app.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import com.yandex.mobile.drive.ClientContainer;
import com.yandex.mobile.drive.R;

import d.i.a.b.e.r.f;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper {
    /**
     * This is the only state, and every method gets its services and string resources from it.
     */
    public final Context context;

    public final Notification createNotification(String name, String body) {
        // A null title or body throws NullPointerException before any channel or builder work is
        // done.
        if (name == null) {
            throw null;
        } else if (body == null) {
            throw null;
        } else {
            Context context = this.context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String string = context.getString(R.string.app_name);
                // Android does nothing when a channel is registered again with the same values, so
                // doing this on every build is harmless. High importance lets the notification pop
                // up on screen.
                NotificationChannel notificationChannel = new NotificationChannel("Yandex.Drive", string, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(context.getString(R.string.app_name));
                NotificationManager manager = f.i(context);
                if (manager != null) {
                    manager.createNotificationChannel(notificationChannel);
                }
            }
            Builder builder = new Builder(context, "Yandex.Drive");
            builder.setSmallIcon(R.drawable.push);
            // Maximum priority does the job of channel importance on devices below Android 8.0,
            // which ignore channels.
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setAutoCancel(true);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // Big text style lets a long body expand past one line, and the same body is also set
            // as the content text for the collapsed view.
            BigTextStyle style = new BigTextStyle();
            style.bigText(body);
            builder.setStyle(style);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setContentText(body);
            builder.setContentTitle(name);
            int sdkInt = Build.VERSION.SDK_INT;
            builder.setCategory("event");
            // Request code 0 with FLAG_CANCEL_CURRENT means each call cancels the tap intent of
            // notifications built earlier. MAIN plus LAUNCHER with reorder-to-front brings an open
            // ClientContainer forward. FLAG_IMMUTABLE is required from Android 12 on.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, ClientContainer.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addCategory("android.intent.category.LAUNCHER").setAction("android.intent.action.MAIN"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "builder.build()");
            return notification;
        }
    }

    public final void showNotification(int id, Notification notification) {
        if (notification == null) {
            throw null;
        }
        NotificationManager manager = f.i(this.context);
        // When there is no manager, the notification is dropped without any error reaching the
        // caller.
        if (manager != null) {
            manager.notify(id, notification);
        }
    }

    public final void cancelAlarm(PendingIntent pendingIntent) {
        // A null intent, as ReminderScheduler passes before its first schedule call, makes this a
        // no-op.
        if (pendingIntent != null) {
            AlarmManager alarmManager = f.d(this.context);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    public NotificationHelper(Context context) {
        if (context == null) {
            // This throws before the field is assigned, so no instance can exist without a
            // context.
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
    }
}

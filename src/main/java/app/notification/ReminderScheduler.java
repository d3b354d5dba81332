/*
 * Keeps at most one reminder notification pending, set to be posted five minutes after the
 * request, and holds on to its pending intent so it can be replaced or cancelled. schedule cancels
 * the previous alarm, builds the notification through NotificationHelper, wraps it in a broadcast
 * to NotificationPublisher and sets an exact alarm. cancelReminder undoes that work.
 */
package app.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.notifications.NotificationPublisher;

import d.i.a.b.e.r.f;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderScheduler {
    public final Context context;
    public final long delayMillis = TimeUnit.MINUTES.toMillis(5);
    public final NotificationHelper notificationHelper;
    /**
     * This is null until the first schedule call, and null again after cancelReminder.
     */
    public PendingIntent pendingIntent;

    public final void cancelReminder() {
        this.notificationHelper.cancelAlarm(this.pendingIntent);
        this.pendingIntent = null;
    }

    public final void schedule(int title, int body) {
        // Cancelling first means this scheduler never has more than one reminder alarm pending.
        this.notificationHelper.cancelAlarm(this.pendingIntent);
        NotificationHelper helper = this.notificationHelper;
        String titleText = this.context.getString(title);
        Intrinsics.checkNotNullExpressionValue(titleText, "context.getString(title)");
        String bodyText = this.context.getString(body);
        Intrinsics.checkNotNullExpressionValue(bodyText, "context.getString(body)");
        long delay = this.delayMillis;
        Notification createNotification = helper.createNotification(titleText, bodyText);
        Intent putExtra = new Intent(helper.context, NotificationPublisher.class).putExtra("notification-key", createNotification).putExtra("notification-id", 2);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending intent on every call and
        // swaps in the new extras.
        PendingIntent broadcast = PendingIntent.getBroadcast(helper.context, 0, putExtra, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Time since boot does not change when the wall clock is adjusted. For example, 1,000,000
        // ms since boot plus the 300,000 ms delay fires at 1,300,000 ms.
        long elapsedRealtime = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarmManager = f.d(helper.context);
        if (alarmManager != null) {
            // Type 2 is AlarmManager.ELAPSED_REALTIME_WAKEUP, which matches the elapsed-realtime
            // trigger computed above.
            alarmManager.setExact(2, elapsedRealtime, broadcast);
        }
        Intrinsics.checkNotNullParameter(broadcast, "pendingIntent");
        // This is stored even when no alarm manager was found, so a later cancel still receives
        // the intent.
        this.pendingIntent = broadcast;
    }

    public final void scheduleParkingReminder() {
        schedule(R.string.push_cannot_park_car_title, R.string.push_cannot_park_car_body);
    }

    public ReminderScheduler(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
        this.notificationHelper = new NotificationHelper(this.context);
    }
}

/*
 * Schedules the parking reminder on the Robolectric application and fires the alarm's
 * PendingIntent by hand instead of waiting the five minutes. It then runs the main looper so the
 * broadcast is handled, and reads the posted notification back from the shadow
 * NotificationManager. No JobHost rule is used, only the scheduler and the Android services.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import com.yandex.mobile.drive.R;

/**
 * Local notifications: when the car can't be parked, a reminder alarm is set 5 minutes ahead; when it goes
 * off, NotificationPublisher posts the reminder in the notification bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderSchedulerJobTest {

    @Test
    public void parkingReminderIsPostedWhenTheAlarmGoesOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new ReminderScheduler(context).scheduleParkingReminder();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm gives the earliest pending alarm, or null when none was set, so
        // the null check comes before send.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        alarm.operation.send();
        // The broadcast is delivered on the main looper; without idling it, no notification would
        // be posted yet.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is looked up by notification id 2; under any other id the lookup gives
        // null.
        Notification posted = shadowOf(manager).getNotification(2);
        assertNotNull(posted);
        assertEquals(context.getString(R.string.push_cannot_park_car_title),
                posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}

package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationChannels {

    fun notificationManager(context: Context): NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /** Channels exist from API 26 on; the channel's id and name are both the given name. */
    fun ensureChannel(manager: NotificationManager, context: Context, name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(name) == null) {
            manager.createNotificationChannel(NotificationChannel(name, name, NotificationManager.IMPORTANCE_HIGH))
        }
    }
}

package app

import com.yandex.mobile.drive.R

/** Strings of the pushes shown by the newer version's messaging service: the default title and the channel. */
object NotificationStrings {
    @JvmField
    val notificationTitle: Int = R.string.app_name

    @JvmField
    val notificationChannel: Int = R.string.notification_channel
}

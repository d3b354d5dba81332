package design

import com.yandex.mobile.drive.R

/** The notification bar's icons: the small icon is the app's push icon, as the older NotificationHelper shows it. */
object NotificationIcons {
    @JvmField
    val small: Int = R.drawable.push
}

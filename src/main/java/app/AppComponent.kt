package app

import android.content.Context
import app.drive.common.AppPrefs
import app.internet.UserPreferences

/** The newer version's access to the app's push token: kept as the app keeps it (UserPreferences, prefs "pushToken"). */
class PushTokenManager {

    fun updateToken(token: String) {
        UserPreferences.pushToken = token
        AppPrefs.INSTANCE.prefs.edit().putString("pushToken", token).apply()
    }
}

class AppComponent {
    private val pushTokenManager = PushTokenManager()

    fun pushTokenManager(): PushTokenManager = pushTokenManager
}

private val component = AppComponent()

/** The app's components, the same for every context of the process. */
fun appComponent(context: Context): AppComponent = component

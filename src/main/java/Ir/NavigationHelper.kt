package Ir

import android.app.Activity

/** The activity's route: the path of the link it was opened with, or "main". */
class NavigationHelper(private val activity: Activity) {

    fun route(): String {
        val data = activity.intent?.data ?: return "main"
        return data.host.orEmpty() + data.path.orEmpty()
    }
}

package Sr

import android.app.Activity
import android.os.SystemClock
import android.util.Log

/** Startup milestones in the log, with the milliseconds since the activity attached. */
object StartupTrace {
    private var attachedAt = 0L
    private var activityName = ""

    fun attach(activity: Activity) {
        attachedAt = SystemClock.elapsedRealtime()
        activityName = activity.javaClass.simpleName
    }

    fun log(message: String) {
        Log.i("StartupTrace", "$activityName +${SystemClock.elapsedRealtime() - attachedAt}ms $message")
    }
}

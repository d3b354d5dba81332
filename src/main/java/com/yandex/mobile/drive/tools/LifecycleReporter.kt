/*
 * Sorts each activity creation into a start type for analytics and starts the AppMetrica session
 * before the activity reaches RESUMED. onActivityCreated first opens the session, then works out
 * the start type from the saved-state bundle and the process-wide launched flag. The early start
 * posts a pause check to the main looper and adds a lifecycle observer. Both share the resumed
 * flag, and the observer cancels the check on resume or destroy.
 */
package com.yandex.mobile.drive.tools

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ar.BaseActivity
import io.appmetrica.analytics.AppMetrica
import analytics.Analytics
import errorreporting.ErrorReporter

internal object LifecycleReporter {
    /**
     * Stays false until the first onActivityCreated in the current process.
     */
    var launched: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())

    fun onActivityCreated(
        activity: BaseActivity,
        bundle: Bundle?,
    ) {
        startForegroundSessionEarlier(activity)

        // With a null bundle the start is warm if this process already created an activity,
        // otherwise cold. A bundle while launched is still false means the saved state outlived
        // its process, which gives recreate_process.
        val type = if (bundle == null) {
            if (launched) {
                "warm"
            } else {
                "cold"
            }
        } else {
            if (launched) {
                "recreate_activity"
            } else {
                "recreate_process"
            }
        }
        launched = true
        logActivityCreate(type)
    }

    private fun startForegroundSessionEarlier(
        activity: BaseActivity,
    ) {
        val lifecycle = activity.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // activity is already resumed
            return
        }
        // Both the posted runnable and the observer read and write this flag, and both run on the
        // main thread.
        var resumed = true
        AppMetrica.resumeSession(activity)

        // pauses the session again if the activity has not reached RESUMED when the main looper gets to it
        val pauseIfNotResumedAction = Runnable {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                resumed = false
                AppMetrica.pauseSession(activity)
            }
        }
        mainHandler.post(pauseIfNotResumedAction)

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // A false flag here means the looper ran the pause check before the resume. The
                // session is then resumed again and the mismatch is reported.
                if (!resumed) {
                    ErrorReporter.report(
                        IllegalStateException("metrica session should be resumed")
                    )
                }
                if (!resumed) {
                    resumed = true
                    AppMetrica.resumeSession(activity)
                }
                mainHandler.removeCallbacks(pauseIfNotResumedAction)
                lifecycle.removeObserver(this)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                AppMetrica.pauseSession(activity)
                mainHandler.removeCallbacks(pauseIfNotResumedAction)
                lifecycle.removeObserver(this)
            }
        })
    }

    private fun logActivityCreate(
        type: String,
    ) {
        Analytics.reportEvent(
            "debug_activity_create",
            mapOf(
                "type" to type,
            ),
        )
    }
}

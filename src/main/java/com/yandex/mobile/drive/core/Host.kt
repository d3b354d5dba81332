package com.yandex.mobile.drive.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.keys.LinkOpener
import java.lang.ref.WeakReference

/**
 * Follows the app's activities (App registers it in the main process): the activity in front is
 * the one LinkOpener starts links from, so links tapped in another activity of the app (the
 * sign-in, bank or Plus screens) open from that activity, and none is kept once it is destroyed.
 */
class Host : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        LinkOpener.ctx = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (LinkOpener.ctx.get() === activity) {
            LinkOpener.ctx = WeakReference(null)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

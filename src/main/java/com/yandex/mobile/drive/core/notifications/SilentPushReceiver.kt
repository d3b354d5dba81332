/*
 * Accepts broadcasts and ignores them, because onReceive takes no action on any intent.
 */
package com.yandex.mobile.drive.core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SilentPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Intentionally empty.
    }
}

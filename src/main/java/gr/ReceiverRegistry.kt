/*
 * Registers and unregisters broadcast receivers on an activity; register passes an export flag to
 * ContextCompat, and unregister ignores the IllegalArgumentException that Android throws for a
 * receiver that isn't registered.
 */
package gr

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object ReceiverRegistry {

    fun register(receiver: BroadcastReceiver, activity: Activity, filter: IntentFilter, exported: Boolean) {
        // Exported lets broadcasts from other apps reach the receiver; not exported limits it to
        // this app and the system.
        val flags = if (exported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
        ContextCompat.registerReceiver(activity, receiver, filter, flags)
    }

    /** A receiver that is not registered is left alone. */
    fun unregister(receiver: BroadcastReceiver, activity: Activity) {
        try {
            activity.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
        }
    }
}

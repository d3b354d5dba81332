// Stand-in for the Plus Pay UI's missing payment analytics: it logs when a payment activity is shown and
// closed, by the activity's payment kind.
package analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import base.BasePaymentActivity
import logging.PlusSdkLogger
import tags.LogTags

class AnalyticsTracker(private val logger: PlusSdkLogger) {
    fun bind(activity: BasePaymentActivity<*, *>) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                logger.log(LogTags.PAYMENT, "screen shown: ${activity.paymentType}")
            }

            override fun onDestroy(owner: LifecycleOwner) {
                logger.log(LogTags.PAYMENT, "screen closed: ${activity.paymentType}")
            }
        })
    }
}

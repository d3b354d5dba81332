// Stand-in for the Plus Pay UI's missing payment event listener: it shows the payment's progress in the
// payment activity's container while the payment runs.
package listener

import android.app.Activity
import android.view.ViewGroup
import com.yandex.plus.pay.ui.core.internal.tarifficator.ui.common.ProgressView

class EventListener(private val activity: Activity, private val containerId: Int) {
    fun onPaymentProgress(inProgress: Boolean) {
        activity.runOnUiThread {
            val container = activity.findViewById<ViewGroup>(containerId) ?: return@runOnUiThread
            container.removeAllViews()
            if (inProgress) container.addView(ProgressView(activity))
        }
    }
}

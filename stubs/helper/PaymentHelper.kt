// Stand-in for the Plus Pay UI's missing payment helper: it tells the payment activity's listener when the
// payment is in progress and when it has ended; what it said last is told again to a listener attached
// later (the activity attaches one only while resumed).
package helper

import listener.EventListener

class PaymentHelper {
    private var listener: EventListener? = null
    private var inProgress = false

    @Synchronized
    fun setListener(listener: EventListener) {
        this.listener = listener
        listener.onPaymentProgress(inProgress)
    }

    @Synchronized
    fun removeListener() {
        listener = null
    }

    @Synchronized
    fun onPaymentProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        listener?.onPaymentProgress(inProgress)
    }
}

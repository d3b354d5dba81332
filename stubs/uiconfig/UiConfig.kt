// Stand-in for the Plus Pay UI's missing screen configurations: the payment activity's screen is the
// container its payment pages are shown in (listener.EventListener).
package uiconfig

import android.widget.FrameLayout
import paymentconfig.PaymentConfig
import res.PaymentIds

object UiConfig {
    fun paymentConfig(): PaymentConfig = PaymentConfig { context ->
        FrameLayout(context).apply { id = PaymentIds.paymentContainer }
    }
}

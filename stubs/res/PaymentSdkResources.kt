// Stand-in for the payment SDK's missing resource-id holders (res.*), backed by the app's R.
package res

import com.yandex.mobile.drive.R

object IdResources {
    @JvmField val fragment_container: Int = R.id.paymentsdk_fragment_container
    @JvmField val exit_container: Int = R.id.paymentsdk_exit_container
    @JvmField val container: Int = R.id.paymentsdk_container
    @JvmField val bar: Int = R.id.paymentsdk_bar
}

object DimenResources {
    @JvmField val min_compact_screen_width: Int = R.dimen.paymentsdk_min_compact_screen_width
}

object StringResources {
    @JvmField val exit_question: Int = R.string.paymentsdk_exit_question
    @JvmField val payment_exit_question: Int = R.string.paymentsdk_payment_exit_question
    @JvmField val defaultError: Int = R.string.paymentsdk_default_error
}

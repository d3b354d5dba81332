// Stand-in for the Plus Pay UI's missing flow activity base (payflow.BaseResultActivity): an activity that runs
// one payment flow for the SDK instance that started it (base.ResultIntentActivity: the instance's id, the
// arguments and the result handed back), taking its parts from that instance's Koin (base.PaymentKoin, by the id
// the intent carries), shown with the screen its UI component's payment configuration gives. Each time it is
// shown it binds its analytics (logs the screen by its flow type). The intent is built by ResultIntentBuilder.
package payflow

import android.content.Context
import android.os.Parcelable
import android.view.View
import base.PaymentKoin
import base.ResultIntentActivity
import component.PayUiComponent
import flowtype.PayFlowType
import logging.PlusSdkLogger
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import payment.PaymentConfiguration
import tags.LogTags
import uiconfig.FlowActivityConfig

abstract class BaseResultActivity<A : Parcelable, R : Parcelable>(
    config: FlowActivityConfig,
    val flowType: PayFlowType,
) : ResultIntentActivity<A, R>(config.themeRes), KoinComponent {

    abstract val resultKey: String

    abstract fun PayUiComponent.providePaymentConfiguration(): PaymentConfiguration

    val args: A
        get() = intentArguments

    override fun getKoin(): Koin = PaymentKoin[instanceId]

    override fun resultExtraKey(): String = resultKey

    override fun screen(): View = PayUiComponent.providePaymentConfiguration().screen(this)

    fun setActivityResult(resultCode: Int, result: R) {
        handBack(resultCode, result)
    }

    open fun bindAnalytics() {
        get<PlusSdkLogger>().log(LogTags.PAYMENT, "screen shown: $flowType")
    }

    override fun onResume() {
        super.onResume()
        bindAnalytics()
    }

    open class ResultIntentBuilder<A : Parcelable, R : Parcelable>(
        context: Context,
        koinId: String,
        target: Class<out BaseResultActivity<A, R>>,
        defaultResult: R,
        sendResultNeeded: Boolean,
        resultKey: String,
        withAnimation: Boolean,
    ) : ResultIntentActivity.IntentBuilder<A, R>(
        context, koinId, target, defaultResult, sendResultNeeded, resultKey, withAnimation,
    )
}

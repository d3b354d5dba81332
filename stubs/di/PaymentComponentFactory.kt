// Stand-in for the payment SDK's missing dependency container of its screens.
package di

import android.content.Context
import api.PaymentApi
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.model.data.AdditionalSettings
import metrics.EventReporter

class PaymentComponent(
    private val api: PaymentApi,
    private val reporter: EventReporter,
    val environment: PaymentSdkEnvironment,
    val additionalSettings: AdditionalSettings,
    val consoleLoggingMode: ConsoleLoggingMode,
) {
    fun paymentApi(): PaymentApi = api
    fun eventReporter(): EventReporter = reporter
}

object PaymentComponentFactory {
    fun create(
        context: Context,
        payer: Payer,
        merchant: Merchant,
        additionalSettings: AdditionalSettings,
        environment: PaymentSdkEnvironment,
        loggerKey: String,
        consoleLoggingMode: ConsoleLoggingMode,
    ): PaymentComponent = PaymentComponent(
        PaymentApi(payer, merchant),
        EventReporter(loggerKey),
        environment,
        additionalSettings,
        consoleLoggingMode,
    )
}

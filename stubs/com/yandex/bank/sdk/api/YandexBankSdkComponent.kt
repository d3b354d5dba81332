// Stand-in for the bank SDK's public component contract (missing from this checkout; sdkapi.* to
// YandexBankSdkComponentImpl, banksdk.SdkComponentParams to the host activity): what a host gives
// the SDK (YandexBankSdkDependencies), the component it gets back (registered on the host's
// lifecycle) and the component's inner graph.
package com.yandex.bank.sdk.api

import androidx.lifecycle.LifecycleEventObserver
import com.yandex.bank.core.analytics.AppAnalyticsReporter
import com.yandex.bank.core.analytics.BankAnalyticsReportQueue
import com.yandex.bank.sdk.common.StateChangedHandler
import io.appmetrica.analytics.IReporterYandex

interface YandexBankSdkComponent : LifecycleEventObserver {

    fun getInnerComponent(): InnerComponent

    /** Opens SDK screens in a host activity; the component then follows that activity's lifecycle. */
    fun router(): ScreenRouter = ScreenRouterImpl(getInnerComponent(), this)
}

interface InnerComponent {

    val reporter: AppAnalyticsReporter

    val stateChangedHandler: StateChangedHandler
}

/**
 * What the host hands the SDK. The analytics reporter goes to [metricaReporter]; the SDK's
 * [analyticsReporter] is built over it once per dependencies object.
 */
abstract class YandexBankSdkDependencies {

    open val metricaReporter: IReporterYandex = RecordingMetricaReporter()

    val analyticsReporter: AppAnalyticsReporter by lazy {
        AppAnalyticsReporter(metricaReporter, BankAnalyticsReportQueue())
    }
}

/** The host's dependencies as createSdkComponent takes them. */
class SdkComponentParams(val dependencies: YandexBankSdkDependencies)

// Stand-in for the bank SDK's entry point (missing from this checkout): a host creates the SDK
// component here and opens the SDK's screens through it. The component is the SDK's own
// YandexBankSdkComponentImpl over the host's dependencies; the last one created is the SDK-wide
// graph that the SDK's classes reach as daggerSdkComponent.
package com.yandex.bank.sdk.api

import com.yandex.bank.core.analytics.AnalyticsLocator
import com.yandex.bank.feature.pinstorage.api.PinTokenCacheManager
import com.yandex.bank.sdk.common.StateChangedHandlerImpl

object YandexBankSdk {

    @Volatile
    private var current: YandexBankSdkComponent? = null

    fun createSdkComponent(dependencies: YandexBankSdkDependencies): YandexBankSdkComponent {
        val stateChangedHandler = StateChangedHandlerImpl(
            dependencies.analyticsReporter,
            PinTokenCacheManager()
        )
        AnalyticsLocator.setProvider { dependencies.analyticsReporter }
        return YandexBankSdkComponentImpl(dependencies, stateChangedHandler).also { current = it }
    }

    fun createSdkComponent(params: SdkComponentParams): YandexBankSdkComponent =
        createSdkComponent(params.dependencies)

    val daggerSdkComponent: InnerComponent
        get() = checkNotNull(current) { "YandexBankSdk.createSdkComponent was not called" }
            .getInnerComponent()
}

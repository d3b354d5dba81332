// Stand-in for the bank SDK's inner dependency graph (missing from this checkout;
// sdkinner.InnerComponentImpl to YandexBankSdkComponentImpl): the analytics reporter and the host
// state handler of one SDK component.
package com.yandex.bank.sdk.api

import com.yandex.bank.core.analytics.AppAnalyticsReporter
import com.yandex.bank.sdk.common.StateChangedHandler

class InnerComponentImpl(
    dependencies: YandexBankSdkDependencies,
    override val stateChangedHandler: StateChangedHandler
) : InnerComponent {

    override val reporter: AppAnalyticsReporter = dependencies.analyticsReporter
}

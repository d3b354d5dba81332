/*
 * Maps each analytics environment to the matching AppMetrica RtmConfig environment.
 */
package com.yandex.bank.core.analytics

import io.appmetrica.analytics.RtmConfig

enum class AnalyticsEnvironment(
    internal val rtmConfigEnvironment: RtmConfig.Environment
) {
    DEVELOPMENT(RtmConfig.Environment.DEVELOPMENT),
    PRODUCTION(RtmConfig.Environment.PRODUCTION)
}

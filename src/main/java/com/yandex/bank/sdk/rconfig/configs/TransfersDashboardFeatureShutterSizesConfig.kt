/*
 * Holds the shutter size settings read from JSON and maps them to DashboardUiConfig.ShutterSizes,
 * capping both ratios at 1.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.feature.dashboard.api.DashboardUiConfig

@JsonClass(generateAdapter = true)
data class TransfersDashboardFeatureShutterSizesConfig(
    @field:Json(name = "is_enabled") val isEnabled: Boolean,
    @field:Json(name = "collapsed_ratio") val collapsedRatio: Double,
    @field:Json(name = "half_ratio") val halfRatio: Float,
    @field:Json(name = "expanded_state_enabled") val expandedStateEnabled: Boolean,
    @field:Json(name = "collapsed_state_enabled") val collapsedStateEnabled: Boolean,
) {

    /**
     * Only the upper bound is enforced: a collapsed_ratio of 1.4 becomes 1.0, but a negative ratio
     * passes through unchanged.
     */
    fun toUiModel(): DashboardUiConfig.ShutterSizes = DashboardUiConfig.ShutterSizes(
        isEnabled = isEnabled,
        collapsedRatio = collapsedRatio.coerceAtMost(1.0),
        halfRatio = halfRatio.coerceAtMost(1.0F),
        expandedStateEnabled = expandedStateEnabled,
        collapsedStateEnabled = collapsedStateEnabled,
    )
}

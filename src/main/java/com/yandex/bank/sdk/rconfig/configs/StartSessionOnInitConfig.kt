/*
 * Holds two required start-session flags, read from the JSON keys is_enabled and
 * is_call_from_observe_state_changes_enabled.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartSessionOnInitConfig(
    @field:Json(name = "is_enabled") val isEnabled: Boolean,
    @field:Json(name = "is_call_from_observe_state_changes_enabled") val isCallFromObserveStateChangesEnabled: Boolean
)

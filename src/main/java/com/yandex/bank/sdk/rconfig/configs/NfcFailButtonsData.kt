/*
 * Pairs a required primary button with an optional secondary one, each parsed from a nested JSON
 * object.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NfcFailButtonsData(
    @field:Json(name = "primary")
    val primary: NfcFailButtonData,
    @field:Json(name = "secondary")
    val secondary: NfcFailButtonData?,
)

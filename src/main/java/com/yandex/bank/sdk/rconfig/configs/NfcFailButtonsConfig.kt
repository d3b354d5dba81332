/*
 * Maps string keys to a pair of buttons, read from the JSON field "buttons".
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NfcFailButtonsConfig(
    @field:Json(name = "buttons")
    val buttons: Map<String, NfcFailButtonsData>
)

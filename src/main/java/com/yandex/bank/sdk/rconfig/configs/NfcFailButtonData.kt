/*
 * Holds one button's JSON fields: a required action, plus a title and deeplink that may each be
 * missing or null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NfcFailButtonData(
    @field:Json(name = "action")
    val action: NfcFailAction,
    @field:Json(name = "title")
    val title: String?,
    @field:Json(name = "deeplink")
    val deeplink: String?,
)

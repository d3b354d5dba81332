/*
 * Describes a titled action, and the JSON key action is read into deeplink.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class WalletInfoAction(
    @Json(name = "title")
    val title: String,
    @Json(name = "action")
    val deeplink: String
)

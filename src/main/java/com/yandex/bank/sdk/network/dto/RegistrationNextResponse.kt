/*
 * Holds the reply for the next registration step: a required list of deeplink strings.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class RegistrationNextResponse(
    @Json(name = "deeplinks") val deeplinks : List<String>
)

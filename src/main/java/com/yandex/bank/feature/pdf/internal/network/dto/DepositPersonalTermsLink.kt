/*
 * Response payload of the deposit personal-terms call: one required url string.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DepositPersonalTermsLink(
    @Json(name = "url")
    val url: String
)

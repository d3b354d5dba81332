/*
 * Decoded bind status response: a required status plus an optional url_3ds link and error text,
 * both null when the JSON omits them.
 */
package com.yandex.bank.feature.rebind.payment.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.rebind.payment.api.RebindPaymentMethodStatusDto

@JsonClass(generateAdapter = true)
internal data class StatusBindDto(
    @Json(name = "status")
    val status: RebindPaymentMethodStatusDto,
    @Json(name = "url_3ds")
    val url3ds: String? = null,
    @Json(name = "error")
    val error: String? = null,
)

/*
 * Merchant entry with a required title and logo and an optional description and themed logo, bound
 * to snake_case JSON keys by MerchantDtoJsonAdapter.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class MerchantDto(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "logo") val logo: String,
    @Json(name = "themed_logo") val themedLogo: Themes<String>?,
)

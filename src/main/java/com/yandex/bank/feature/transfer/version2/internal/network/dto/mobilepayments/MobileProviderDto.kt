/*
 * Mobile provider with a required id under "provider_id", a required name and an optional themed
 * logo of type Themes<String>.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class MobileProviderDto(
    @Json(name = "logo")
    val logo: Themes<String>?,
    @Json(name = "provider_id")
    val id: String,
    @Json(name = "name")
    val name: String
)

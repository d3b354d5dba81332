/*
 * Response body holding an optional suggested mobile provider, read from the JSON key "provider".
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetSuggestedMobileProviderResponse(
    @Json(name = "provider")
    val provider: MobileProviderDto?
)

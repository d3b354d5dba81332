/*
 * Response listing mobile providers: an optional suggested provider, a required providers list and
 * a required page header, mapped from the JSON keys suggested_provider, providers and header.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

@JsonClass(generateAdapter = true)
internal data class GetAllMobileProvidersResponse(
    @Json(name = "suggested_provider")
    val suggestedProvider: MobileProviderDto?,
    @Json(name = "providers")
    val providers: List<MobileProviderDto>,
    @Json(name = "header")
    val header: PageHeaderDto
)

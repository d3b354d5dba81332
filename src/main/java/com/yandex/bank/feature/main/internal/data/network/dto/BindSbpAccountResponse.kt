/*
 * Response holding an optional deeplink string and a required CommonSheet under the key
 * app_not_found_sheet.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.CommonSheet

@JsonClass(generateAdapter = true)
data class BindSbpAccountResponse(
    @Json(name = "deeplink") val deeplink: String?,
    @Json(name = "app_not_found_sheet") val appNotFoundSheet: CommonSheet
)

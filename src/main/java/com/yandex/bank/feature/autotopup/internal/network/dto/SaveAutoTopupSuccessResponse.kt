/*
 * Result of a successful auto top-up save: request_id is required, while the action button and the
 * app-not-found sheet are optional and may be null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.CommonSheet

@JsonClass(generateAdapter = true)
data class SaveAutoTopupSuccessResponse(
    @Json(name = "request_id") val requestId: String,
    @Json(name = "button") val button: ActionButtonDto?,
    @Json(name = "app_not_found_sheet") val appNotFoundSheet: CommonSheet?
)

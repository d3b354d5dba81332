/*
 * Holds one polling response as read by Moshi: each snake_case key maps to a field, and all three
 * payloads are nullable, so any may be absent whatever the status.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.dto.FailDataResponse

@JsonClass(generateAdapter = true)
data class DivPollingDto(
    @Json(name = "status")
    val status: ResponseStatus,
    @Json(name = "success_data")
    val successData: DivPatchDto?,
    @Json(name = "in_progress_data")
    val inProgressData: DivPatchDto?,
    @Json(name = "fail_data")
    val failData: FailDataResponse?
)

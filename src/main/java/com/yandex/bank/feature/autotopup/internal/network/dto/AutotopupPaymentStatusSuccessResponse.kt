/*
 * Models a payment status response, made of a status that is DONE or IN_PROGRESS and optional
 * result data, read from the JSON keys "status" and "result_data".
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AutotopupPaymentStatusSuccessResponse(
    @Json(name = "status")
    val status: Status,
    @Json(name = "result_data")
    val resultData: AutotopupPaymentStatusResultData?
)
{
    internal enum class Status {
        DONE,
        IN_PROGRESS
    }
}

/*
 * Moshi generates the JSON adapter for this envelope, where status pairs with a nullable
 * successData of type T or a nullable failData.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldDataWithStatusResponse<out T>(
    @Json(name = "success_data") val successData: T?,
    @Json(name = "fail_data") val failData: OldFailDataResponse?,
    @Json(name = "status") val status: Status
) {
    enum class Status {
        SUCCESS, FAILED
    }
}

/*
 * An envelope carrying an optional success payload of any type T, optional failure details and a
 * status mapped from the status key.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataWithStatusResponse<T>(
    @Json(name = "success_data")
    val successData: T?,
    @Json(name = "fail_data")
    val failData: FailDataResponse?,
    @Json(name = "status")
    val status: Status
) {
  enum class Status {
    SUCCESS,
    FAIL,
    UNKNOWN
  }
}

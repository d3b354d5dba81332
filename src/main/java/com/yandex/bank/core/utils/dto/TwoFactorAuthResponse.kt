/*
 * Holds a required status and nullable authentication, failure and success payloads, the success
 * payload typed by T; @Json sets each property's JSON key.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoFactorAuthResponse<T>(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "authentication_data")
    val authenticationInfo: AuthenticationTrackInfo?,
    @Json(name = "fail_data")
    val failData: FailDataResponse?,
    @Json(name = "success_data")
    val successData: T?
)

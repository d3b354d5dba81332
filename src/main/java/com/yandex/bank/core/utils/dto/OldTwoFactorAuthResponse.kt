/*
 * Moshi JSON envelope that pairs a RequestStatus with optional authentication track info, failure
 * data and a generic success payload, all nullable.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldTwoFactorAuthResponse<out T>(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "authentication_data") val authenticationInfo: AuthenticationTrackInfo?,
    @Json(name = "fail_data") val failData: OldFailDataResponse?,
    @Json(name = "success_data") val successData: T?
)

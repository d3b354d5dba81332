// Stand-in for the bank SDK's second-authorization response wrapper (missing from this checkout; its
// nested classes' generated Moshi adapters are present and fix their JSON names). Shaped like the
// QR payments' copy of the same wrapper: a result status, the authorization track, the fail data and
// the call's own success data.
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class SecondAuthorizationResponse<T>(
    @Json(name = "result_status")
    val resultStatus: RequestStatus,
    @Json(name = "authorization_info")
    val authorizationInfo: AuthorizationInfo?,
    @Json(name = "fail_data")
    val failData: FailData?,
    @Json(name = "success_data")
    val successData: T?
) {

    enum class RequestStatus {
        SUCCESS,
        AUTHORIZATION_REQUIRED,
        FAIL,
    }

    @JsonClass(generateAdapter = true)
    data class AuthorizationInfo(
        @Json(name = "authorization_track_id")
        val trackId: String,
    )

    @JsonClass(generateAdapter = true)
    data class FailData(
        @Json(name = "support_url")
        val supportUrl: String,
    )
}

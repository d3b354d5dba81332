/*
 * Models a QR-payment response that may need a second authorization step: a required result
 * status, plus optional track info, failure data and a success payload whose type T the caller
 * chooses.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.dto.SecondAuthorizationResponse

@JsonClass(generateAdapter = true)
data class QrPaymentsTwoFactorAuthResponse<T>(
    @Json(name = "result_status")
    val resultStatus: SecondAuthorizationResponse.RequestStatus,
    @Json(name = "authorization_info")
    val authorizationInfo: AuthorizationTrackInfo?,
    @Json(name = "fail_data")
    val failData: SecondAuthorizationResponse.FailData?,
    @Json(name = "success_data")
    val successData: T?
) {
    /**
     * Both ids are non-null, so JSON that lacks either key or holds null for it fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class AuthorizationTrackInfo(
        @Json(name = "track_id")
        val trackId: String,
        @Json(name = "operation_id")
        val operationId: String,
    )
}

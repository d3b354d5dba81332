/*
 * Models a status response whose status enum is required, while title, description and supportUrl
 * may be null or absent; the nested enum holds the accepted status values.
 */
package com.yandex.bank.sdk.network.dto.changephone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePhoneApplicationStatusResponse(
    @Json(name = "status")
    val status: ChangePhoneStatus,

    @Json(name = "title")
    val title: String?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "support_url")
    val supportUrl: String?
) {

    enum class ChangePhoneStatus {
        PROCESSING,
        READY_FOR_CONFIRMATION,
        SUCCESS,
        FAILED,
        UNKNOWN
    }
}

/*
 * User info response with a required status read from "auth_status" and an optional phone that
 * defaults to null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetUserInfoResponse(
    @Json(name = "auth_status")
    val identificationStatus: UserIdentificationStatus,
    @Json(name = "phone")
    val phone: String? = null
)

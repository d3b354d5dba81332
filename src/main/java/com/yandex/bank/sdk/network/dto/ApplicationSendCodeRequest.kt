/*
 * Request body carrying an application_id plus optional phone and phone_id, each null when
 * omitted; Moshi generates its adapter.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ApplicationSendCodeRequest(
    @Json(name = "application_id")
    val applicationId: String,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "phone_id")
    val phoneId: String? = null
)

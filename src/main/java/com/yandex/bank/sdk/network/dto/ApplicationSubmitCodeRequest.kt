/*
 * Submits a code for an application; the generated adapter throws when either field is missing or
 * null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationSubmitCodeRequest(
    @Json(name = "application_id")
    val applicationId: String,

    @Json(name = "code")
    val code: String
)

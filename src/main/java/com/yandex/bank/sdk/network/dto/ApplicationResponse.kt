/*
 * Holds an application's id and status, an agreement string with a default value, and an optional
 * free-form form map.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApplicationResponse(

    @Json(name = "application_id")
    val applicationId: String,
    @Json(name = "status")
    val status: ApplicationStatus,
    @Json(name = "agreement")
    val agreement: String = "",
    @Json(name = "form")
    val form: Map<String, Any?>?
) {
    /**
     * Moshi's standard enum adapter matches status strings to these constant names and rejects any
     * other value.
     */
    internal enum class ApplicationStatus {
        CREATED,
        PROCESSING,
    }
}

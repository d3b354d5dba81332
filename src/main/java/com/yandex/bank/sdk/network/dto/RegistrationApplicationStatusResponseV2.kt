/*
 * Holds a registration application's status with an optional title, description, image and action,
 * plus a required list of buttons, all bound to snake_case JSON keys through @Json names.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
public data class RegistrationApplicationStatusResponseV2(
    @Json(name = "status")
    val status: Status,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "image")
    val image: Themes<String>?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "buttons")
    val buttons: List<RegistrationApplicationButtons>
) {
    /**
     * Each constant carries a value string identical to its name; for example, FAILED has value
     * "FAILED".
     */
    public enum class Status(
        public val value: String
    ) {
        UNKNOWN("UNKNOWN"),
        PROCESSING("PROCESSING"),
        FAILED("FAILED"),
        SUCCESS("SUCCESS")
    }
}

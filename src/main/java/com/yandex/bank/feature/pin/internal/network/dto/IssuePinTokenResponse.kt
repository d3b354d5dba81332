/*
 * Models the JSON reply: a required action, an optional authorization_track_id and an optional
 * pin_token object.
 */
package com.yandex.bank.feature.pin.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IssuePinTokenResponse(
    @Json(name = "action") val action: Action,
    @Json(name = "authorization_track_id") val authorizationTrackId: String?,
    @Json(name = "pin_token") val pinToken: PinTokenResponse?,
) {

    /**
     * Moshi decodes this from the action string by constant name, so a string matching neither
     * constant fails parsing.
     */
    enum class Action {
        NONE, AUTHORIZATION
    }

    @JsonClass(generateAdapter = true)
    data class PinTokenResponse(
        @Json(name = "id") val id: String,
        @Json(name = "value") val value: String,
    )
}

/*
 * Holds three required remote settings for web cookie authorization. The JSON keys differ from the
 * property names; for example, touch_passport_session_url maps to passportSessionTouchUrl.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WebCookieAuthorizationSpeedUp(
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "touch_passport_session_url")
    val passportSessionTouchUrl: String,
    @Json(name = "time_to_refresh_passport_auth")
    val timeToRefreshPassportAuthSec: Int
)

package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both flags are required; a missing or null flag fails parsing instead of defaulting to false.
 */
@JsonClass(generateAdapter = true)
public data class HapticFeedbackFlag(
    /**
     * Включена ли настройкой вибрация.
     */
    @Json(name = "is_setting_enabled")
    val isSettingEnabled: Boolean,
    /**
     * Использовать стандартный системный API для вибрации.
     */
    @Json(name = "is_native_haptic")
    val isNativeHapticEnabled: Boolean
)

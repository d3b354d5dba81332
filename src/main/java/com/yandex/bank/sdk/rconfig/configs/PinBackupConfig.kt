package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Configs which control behavior of pin backup feature
 */
@JsonClass(generateAdapter = true)
data class PinBackupConfig(
    /**
     * Enable feature pin backup
     */
    @Json(name = "is_enabled")
    val isEnabled: Boolean,

    /**
     * Reset pin after only one wrong entering
     */
    @Json(name = "reset_pin_after_first_wrong_entering")
    val resetPinAfterFirstWrongEntering: Boolean
)

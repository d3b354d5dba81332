/*
 * Holds the on/off flag and the optional icon read from the is_enabled and entry_icon JSON keys.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.sdk.rconfig.model.ThemedImage

@JsonClass(generateAdapter = true)
data class BankYaPayCardsListEntryPoint(
    @Json(name = "is_enabled") val isEnabled: Boolean,
    @Json(name = "entry_icon") val icon: ThemedImage?
)

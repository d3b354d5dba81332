/*
 * Moshi-mapped setting property: a required type from the nested six-value enum, plus booleanValue
 * and action, both nullable and without defaults.
 */
package com.yandex.bank.feature.settings.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingPropertyDto(
    @Json(name = "type") val type: Type,
    @Json(name = "boolean_value") val booleanValue: Boolean?,
    @Json(name = "action") val action: String?,
) {
    enum class Type {
        SWITCH, GOTO, EDIT, SOON, UNKNOWN, NONE
    }
}

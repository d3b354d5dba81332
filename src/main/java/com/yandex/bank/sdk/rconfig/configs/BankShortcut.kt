/*
 * Holds one shortcut entry: four required strings and an optional icon id that defaults to null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankShortcut(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "label") val label: String,
    @field:Json(name = "long_label") val longLabel: String,
    @field:Json(name = "action") val action: String,
    @field:Json(name = "icon_id") val iconId: Int? = null,
)

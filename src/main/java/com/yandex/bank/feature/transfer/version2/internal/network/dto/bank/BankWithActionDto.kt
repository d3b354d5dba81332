/*
 * Bank entry as received from the network: a required title, with an optional description, a
 * themed image (Themes of String) and an action string.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class BankWithActionDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "image")
    val image: Themes<String>?,
    @Json(name = "action")
    val action: String?
)

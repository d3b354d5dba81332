/*
 * Holds a bank's title and a themed image given as Themes of String; both fields are required JSON
 * fields read through the annotated keys.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class TransferBankByBicDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "themed_image")
    val themedImage: Themes<String>
)

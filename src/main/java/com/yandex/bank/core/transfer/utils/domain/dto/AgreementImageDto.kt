/*
 * Holds two optional themed string values read from the JSON keys header and selector, and either
 * may be absent.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class AgreementImageDto(
    @Json(name = "header")
    val header: Themes<String>?,
    @Json(name = "selector")
    val selector: Themes<String>?
)

/*
 * Balance entry read from JSON: the colored text is required, and a themed image under the image
 * key is optional.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ColoredTextDto
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class BalanceItem(
    @Json(name = "colored_text")
    val coloredText: ColoredTextDto,
    @Json(name = "image")
    val themedImage: Themes<String>?
)

/*
 * Describes a suggested Money amount with its display text and a behaviour; Moshi maps each field
 * by its annotated JSON key, and all three fields are required.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class SuggestDto(
    @Json(name = "money")
    val money: Money,
    @Json(name = "text")
    val text: String,
    @Json(name = "behaviour")
    val behaviour: BehaviourDto
) {

    internal enum class BehaviourDto {
        PLUS,
        REPLACE
    }
}

/*
 * One transaction list entry from JSON: a required div_json payload held as DivDataDto and a
 * required type string.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
data class TransactionListItemDto(
    @Json(name = "div_json")
    val divData: DivDataDto,
    @Json(name = "type")
    val type: String
)

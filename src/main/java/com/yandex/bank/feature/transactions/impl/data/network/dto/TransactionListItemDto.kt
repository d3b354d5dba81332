package com.yandex.bank.feature.transactions.impl.data.network.dto

import Bb.c_2
import Bb.d_2

import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * The keys div_json and type must match those in TransactionListItemDtoJsonAdapter.
 */
@d_2(generateAdapter = true)
data class TransactionListItemDto(
    @c_2(name = "div_json")
    val divData: DivDataDto,
    @c_2(name = "type")
    val type: String
)

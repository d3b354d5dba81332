package com.yandex.bank.feature.transactions.impl.data.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * Page of transaction items; items is required and may be empty, and cursor may be null.
 */
@JsonClass(generateAdapter = true)
data class TransactionsListDivkitDataDto(
    @JsonName(name = "common_data") val commonDivData: DivDataDto?,
    @JsonName(name = "items") val items: List<TransactionListItemDto>,
    @JsonName(name = "cursor") val cursor: String?,
)

package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import json.JsonClass
import json.JsonName
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionsListDivkitDataDto

/**
 * divkitData is non-nullable, unlike every field of the filters response.
 */
@JsonClass(generateAdapter = true)
internal data class TransactionsFeedListResponse(
    @JsonName("divkit_data")
    val divkitData: TransactionsListDivkitDataDto,
)

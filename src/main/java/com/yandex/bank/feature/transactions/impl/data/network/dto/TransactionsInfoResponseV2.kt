package com.yandex.bank.feature.transactions.impl.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * Response for one transactions page; title and divkit_data must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class TransactionsInfoResponseV2(
    @JsonName(name = "title") val title: String,
    @JsonName(name = "subtitle") val subtitle: String?,
    @JsonName(name = "divkit_data") val divData: TransactionsListDivkitDataDto,
)

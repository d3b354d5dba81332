package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import json.JsonClass
import json.JsonName

/**
 * Only the two flags are required; filter and agreementId may be null.
 */
@JsonClass(generateAdapter = true)
internal data class TransactionsFeedFiltersRequest(
    @JsonName("filter")
    val filter: String?,
    @JsonName("agreement_id")
    val agreementId: String?,
    @JsonName("show_tabbar")
    val showTabbar: Boolean,
    @JsonName("hide_filters")
    val hideFilters: Boolean,
)

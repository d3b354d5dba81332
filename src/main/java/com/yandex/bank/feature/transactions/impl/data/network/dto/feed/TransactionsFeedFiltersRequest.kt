package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Only the two flags are required; filter and agreementId may be null.
 */
@JsonClass(generateAdapter = true)
internal data class TransactionsFeedFiltersRequest(
    @Json("filter")
    val filter: String?,
    @Json("agreement_id")
    val agreementId: String?,
    @Json("show_tabbar")
    val showTabbar: Boolean,
    @Json("hide_filters")
    val hideFilters: Boolean,
)

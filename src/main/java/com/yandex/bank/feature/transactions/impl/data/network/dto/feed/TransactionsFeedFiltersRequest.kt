/*
 * Request body that Moshi serializes for the feed filters call, carrying an optional filter and
 * agreement ID plus two display flags.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class TransactionsFeedFiltersRequest(
    @Json(name = "filter")
    val filter: String?,
    @Json(name = "agreement_id")
    val agreementId: String?,
    @Json(name = "show_tabbar")
    val showTabbar: Boolean,
    @Json(name = "hide_filters")
    val hideFilters: Boolean,
)

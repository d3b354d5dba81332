/*
 * Response model for the feed filters call: Moshi reads header and filter layouts as DivDataDto
 * payloads and toolbar text, each nullable, so a missing key yields null.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class TransactionsFeedFiltersResponse(
    @Json(name = "header_data")
    val headerDivData: DivDataDto?,
    @Json(name = "filters_data")
    val filtersDivData: DivDataDto?,
    @Json(name = "toolbar_data")
    val toolbarData: ToolbarData?,
) {

    /**
     * Read by its own JSON adapter, where both title and subtitle may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class ToolbarData(
        @Json(name = "title")
        val title: String?,
        @Json(name = "subtitle")
        val subtitle: String?,
    )
}

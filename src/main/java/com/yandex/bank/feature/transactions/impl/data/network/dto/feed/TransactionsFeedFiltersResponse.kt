package com.yandex.bank.feature.transactions.impl.data.network.dto.feed

import json.JsonClass
import json.JsonName
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * Each part is nullable, so a response lacking the header, filters or toolbar still parses.
 * Callers must handle each absence.
 */
@JsonClass(generateAdapter = true)
internal data class TransactionsFeedFiltersResponse(
    @JsonName("header_data")
    val headerDivData: DivDataDto?,
    @JsonName("filters_data")
    val filtersDivData: DivDataDto?,
    @JsonName("toolbar_data")
    val toolbarData: ToolbarData?,
) {

    @JsonClass(generateAdapter = true)
    data class ToolbarData(
        @JsonName("title")
        val title: String?,
        @JsonName("subtitle")
        val subtitle: String?,
    )
}

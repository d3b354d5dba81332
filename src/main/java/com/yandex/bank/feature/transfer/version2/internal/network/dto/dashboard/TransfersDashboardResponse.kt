/*
 * Dashboard response holding a single required DivKit payload, read from the divkit_data JSON key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class TransfersDashboardResponse(
    @Json(name = "divkit_data")
    val divData: DivDataDto
)

/*
 * Response body that holds a required list of BankDto entries, which may be empty but not null,
 * and an optional cursor string.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.transfer.utils.domain.dto.BankDto

@JsonClass(generateAdapter = true)
data class GetBanksResponse(
    @Json(name = "cursor")
    val cursor: String?,
    @Json(name = "banks")
    val banks: List<BankDto>
)

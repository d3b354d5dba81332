/*
 * Details response that carries DivDataDto under the divkit_data key, which is required and
 * non-null.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class TransactionDetailsResponse(
    @Json(name = "divkit_data") val divkitData: DivDataDto
)

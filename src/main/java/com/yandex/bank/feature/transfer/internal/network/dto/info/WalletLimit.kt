/*
 * A wallet limit made of a description string and a Money amount, and both are required when
 * parsed.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.info

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class WalletLimit(
    @Json(name = "description")
    val description: String,
    @Json(name = "money")
    val money: Money
)

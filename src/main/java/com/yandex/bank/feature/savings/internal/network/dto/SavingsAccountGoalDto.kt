/*
 * Savings goal in network form: an optional Money amount and an optional due_date kept as raw
 * text.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.yandex.bank.core.common.data.network.dto.Money
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SavingsAccountGoalDto(
    @Json(name = "amount")
    val amount: Money?,
    @Json(name = "due_date")
    val dueDate: String?,
)

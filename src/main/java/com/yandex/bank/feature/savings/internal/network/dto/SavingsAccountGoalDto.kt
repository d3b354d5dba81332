package com.yandex.bank.feature.savings.internal.network.dto

import com.yandex.bank.core.common.data.network.dto.Money
import json.JsonClass
import json.JsonName

/**
 * Both fields are optional, so a goal may have an amount, a due date, both or neither; due_date
 * stays a raw string.
 */
@JsonClass(generateAdapter = true)
internal data class SavingsAccountGoalDto(
    @JsonName(name = "amount")
    val amount: Money?,
    @JsonName(name = "due_date")
    val dueDate: String?,
)

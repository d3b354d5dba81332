/*
 * Pairs a required first button with an optional second one, both in the AccountActionButtonDto
 * shape.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AccountActionButtonGroupDto(
    @Json(name = "first_button")
    val firstButton: AccountActionButtonDto,
    @Json(name = "second_button")
    val secondButton: AccountActionButtonDto?
)

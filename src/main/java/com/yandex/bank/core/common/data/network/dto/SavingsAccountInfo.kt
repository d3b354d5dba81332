/*
 * Carries the agreement_id of a savings account; its adapter requires it present.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SavingsAccountInfo(
    @Json(name = "agreement_id")
    val agreementId: String,
)

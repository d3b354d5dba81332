/*
 * Optional payload of a bank entry. Because the sheet is nullable, a JSON null and an absent key
 * both leave it null.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.CommonSheet

@JsonClass(generateAdapter = true)
data class SbpBankYandexBankPayloadDto(
    @Json(name = "user_without_pay_card_sheet")
    val userWithoutPayCardSheet: CommonSheet?,
)

/*
 * Describes a debit with title and description text, receiver details and bank details. Every
 * property is required and non-null when Moshi parses it.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.transfer.utils.domain.dto.BankDto

@JsonClass(generateAdapter = true)
public data class Me2MeDebitDto(
  @Json(name = "title") public val title: String,
  @Json(name = "description") public val description: String,
  @Json(name = "receiver_info") public val receiverInfo: ReceiverInfoDto,
  @Json(name = "bank_info") public val bankInfo: BankDto,
)

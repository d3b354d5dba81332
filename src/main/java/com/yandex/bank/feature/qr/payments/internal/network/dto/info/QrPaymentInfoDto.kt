/*
 * Describes a QR payment as read from JSON. money and message may be null or absent, while
 * merchant, agreements, agreements_sheet_title and header must all be present and non-null for its
 * adapter to build it.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.yandex.bank.feature.qr.payments.internal.network.dto.list.AgreementDto
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

@JsonClass(generateAdapter = true)
internal data class QrPaymentInfoDto(
  @Json(name = "money") val money: Money?,
  @Json(name = "message") val message: String?,
  @Json(name = "merchant") val merchant: MerchantDto,
  @Json(name = "agreements") val agreements: List<AgreementDto>,
  @Json(name = "agreements_sheet_title") val agreementsSheetTitle: String,
  @Json(name = "header") val header: PageHeaderDto,
)

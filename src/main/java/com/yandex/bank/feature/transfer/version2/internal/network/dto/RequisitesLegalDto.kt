/*
 * Maps the six JSON keys named in the annotations onto nullable properties, so any of bic, inn,
 * sum, legal_name, account_number and payment_purpose may be absent.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class RequisitesLegalDto(
    @Json(name = "bic")
    val bic: String?,
    @Json(name = "inn")
    val inn: String?,
    @Json(name = "sum")
    val sum: Money?,
    @Json(name = "legal_name")
    val legalName: String?,
    @Json(name = "account_number")
    val accountNumber: String?,
    @Json(name = "payment_purpose")
    val paymentPurpose: String?
)

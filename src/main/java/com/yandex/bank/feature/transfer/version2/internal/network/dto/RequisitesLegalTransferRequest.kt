/*
 * Describes a requisites transfer to a legal entity as a JSON body with snake_case keys, where
 * beneficiaryName is sent as legal_name. Only payment_purpose may be null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class RequisitesLegalTransferRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "money")
    val money: Money,
    @Json(name = "account_number")
    val accountNumber: String,
    @Json(name = "bic")
    val bic: String,
    @Json(name = "legal_name")
    val beneficiaryName: String,
    @Json(name = "inn")
    val inn: String,
    @Json(name = "include_vat")
    val includeVat: Boolean,
    @Json(name = "payment_purpose")
    val paymentPurpose: String?
) : TransferRequest

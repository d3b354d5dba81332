package com.yandex.bank.feature.transfer.version2.internal.network.dto

import Bb.JsonClass
import Bb.JsonName
import com.yandex.bank.core.common.data.network.dto.Money

/**
 * The Kotlin name beneficiaryName is sent as "legal_name". "payment_purpose" is the only nullable
 * field, and "include_vat" is always written.
 */
@JsonClass(generateAdapter = true)
data class RequisitesLegalTransferRequest(
    @JsonName(name = "agreement_id")
    val agreementId: String,
    @JsonName(name = "money")
    val money: Money,
    @JsonName(name = "account_number")
    val accountNumber: String,
    @JsonName(name = "bic")
    val bic: String,
    @JsonName(name = "legal_name")
    val beneficiaryName: String,
    @JsonName(name = "inn")
    val inn: String,
    @JsonName(name = "include_vat")
    val includeVat: Boolean,
    @JsonName(name = "payment_purpose")
    val paymentPurpose: String?
)

/*
 * Describes a requisites transfer to a person as a JSON body, in which the recipient is sent as
 * one name string. A secondary constructor builds that string from separate name parts, using the
 * companion's withLeadingSpace helper.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class RequisitesPersonTransferRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "money")
    val money: Money,
    @Json(name = "account_number")
    val accountNumber: String,
    @Json(name = "bic")
    val bic: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "payment_purpose")
    val paymentPurpose: String?
) : TransferRequest {
    // Full name is "lastName firstName" followed by " middleName" when a middle name is given.
    constructor(
        agreementId: String,
        money: Money,
        accountNumber: String,
        bic: String,
        firstName: String,
        lastName: String,
        middleName: String?,
        paymentPurpose: String?
    ) : this(
        agreementId = agreementId,
        money = money,
        accountNumber = accountNumber,
        bic = bic,
        name = "$lastName $firstName${middleName.withLeadingSpace()}",
        paymentPurpose = paymentPurpose
    )

    companion object MiddleNameFormatter {
        // Maps null to an empty string and anything else to the same text with one space in front.
        // For example, lastName Smith and firstName Anna give "Smith Anna" with a null middle name
        // and "Smith Anna Lee" with Lee, while an empty middle name leaves a trailing space.
        fun String?.withLeadingSpace(): String = this?.let { " $it" } ?: ""
    }
}

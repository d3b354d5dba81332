/*
 * Carries the request body for a bank check. Agreement, receiver phone and bank id are required,
 * and money and comment default to null. transferId and transferType are nullable but have no
 * defaults, so they must be passed explicitly.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.check

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
public data class CheckUserBankRequest(
    @Json(name = "agreement_id")
    public val agreementId: String,
    @Json(name = "receiver_phone")
    public val receiverPhone: String,
    @Json(name = "bank_id")
    public val bankId: String,
    @Json(name = "money")
    public val money: Money? = null,
    @Json(name = "comment")
    public val comment: String? = null,
    @Json(name = "transfer_id")
    public val transferId: String?,
    @Json(name = "transfer_type")
    public val transferType: String?,
)

/*
 * Models the check_user_bank request body: required transfer and bank ids, plus money and comment,
 * which default to null when omitted. The fields are private and read through getters, which
 * CheckUserBankRequestJsonAdapter uses when writing JSON.
 */
package com.yandex.bank.feature.transfer.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class CheckUserBankRequest(
    @Json(name = "transfer_id")
    private val transferId: String,
    @Json(name = "bank_id")
    private val bankId: String,
    @Json(name = "money")
    private val money: Money? = null,
    @Json(name = "comment")
    private val comment: String? = null
) {

    fun getBankId(): String = bankId

    fun getComment(): String? = comment

    fun getMoney(): Money? = money

    fun getTransferId(): String = transferId
}

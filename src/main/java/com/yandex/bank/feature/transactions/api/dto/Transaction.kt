/*
 * Moshi model of one transaction as received over the network. Identity, status, type, timestamp
 * and name have no defaults. Amounts, images, cashback and comment may be null, and description
 * and additionalFields fall back to empty values.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * The default values apply whenever the class is built in code without those arguments; comment is
 * nullable but has no default, so callers must always pass it.
 */
@JsonClass(generateAdapter = true)
data class Transaction(
    @Json(name = "transaction_id")
    val transactionId: String,

    @Json(name = "status")
    val status: TransactionStatus,

    @Json(name = "type")
    val type: TransactionType,

    @Json(name = "timestamp")
    val timestamp: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String = "",

    @Json(name = "money")
    val money: Money? = null,

    @Json(name = "transaction_money")
    val transactionMoney: Money? = null,

    @Json(name = "plus")
    val plus: Money? = null,

    @Json(name = "image")
    val image: String? = null,

    @Json(name = "themed_image")
    val themedImage: Themes<String>? = null,

    @Json(name = "cashback")
    val cashback: Money? = null,

    @Json(name = "additional_fields")
    val additionalFields: List<TransactionInfoAdditionalField> = emptyList(),

    @Json(name = "comment")
    val comment: Comment?
)

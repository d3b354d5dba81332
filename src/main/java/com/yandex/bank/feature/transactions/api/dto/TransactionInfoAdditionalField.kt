/*
 * Moshi model for an extra name/value entry attached to a transaction; only value is non-null,
 * while name and both image forms are optional.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class TransactionInfoAdditionalField(
    @Json(name = "name")
    val name: String?,

    @Json(name = "value")
    val value: String,

    @Json(name = "image")
    val image: String?,

    @Json(name = "themed_image")
    val themedImage: Themes<String>?
)

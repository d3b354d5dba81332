/*
 * Network shape of a cashback entry whose label, amount, title and themed image are all required
 * and non-null in JSON.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.check

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class CashbackDto(
    @Json(name = "label")
    val label: String,
    @Json(name = "amount")
    val amount: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: Themes<String>
)

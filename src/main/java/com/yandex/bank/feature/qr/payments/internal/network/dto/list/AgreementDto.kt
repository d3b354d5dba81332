/*
 * Models one agreement in the subscriptions list, read and written by AgreementDtoJsonAdapter; id,
 * title and subscriptions are required, while logo may be null.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class AgreementDto(
    @Json(name = "agreement_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "logo")
    val logo: Themes<String>?,
    @Json(name = "subscriptions")
    val subscriptions: List<SubscriptionDto>,
)

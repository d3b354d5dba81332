/*
 * Body of the subscriptions list reply, read by Moshi: a required list of subscription entries
 * plus a required header object.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetSubscriptionsResponse(
    @Json(name = "subscriptions")
    val subscriptions: List<SubscriptionDto>,
    @Json(name = "subscriptions_header")
    val header: SubscriptionsHeaderDto,
)

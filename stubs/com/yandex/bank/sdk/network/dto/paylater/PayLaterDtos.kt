// Stand-ins for bank SDK server DTOs of this package (missing from this checkout). Their generated
// Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are present and fix the JSON names,
// types, nullability and defaults written here; the enum values are those of the SDK's matching
// entities (ApplicationEntity, ApplicationSubmitCodeResponse, the second-document helper).
package com.yandex.bank.sdk.network.dto.paylater

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ColoredTextDto
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class PayLaterPaymentInfo(
    @Json(name = "amount") val paymentAmount: String,
    @Json(name = "payment_date") val paymentDate: String,
    @Json(name = "description") val description: ColoredTextDto? = null,
)

@JsonClass(generateAdapter = true)
data class PayLaterPaymentInfoRequest(
    @Json(name = "payment_amount") val amount: Money,
    @Json(name = "merchant_id") val merchantId: String? = null,
)

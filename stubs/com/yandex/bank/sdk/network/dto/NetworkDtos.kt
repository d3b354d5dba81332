// Stand-ins for bank SDK server DTOs of this package (missing from this checkout). Their generated
// Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are present and fix the JSON names,
// types, nullability and defaults written here. Types that only stand as a field type of another
// DTO, whose members nothing in the checkout reads or names, are left empty.
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPaymentResponse(
    @Json(name = "resolution") val resolution: PaymentResolution,
    @Json(name = "condition") val conditions: PaymentConditions?,
) {
    enum class PaymentResolution

    class PaymentConditions
}

// an application for a product, with the form's string fields beside it (imported as
// application.CreateApplicationWithProduct; its adapter is CreateApplicationWithProductJsonAdapter)
data class CreateApplicationWithProduct(
    val product: com.yandex.bank.sdk.network.dto.common.Product,
    val map: Map<String, String>?,
)

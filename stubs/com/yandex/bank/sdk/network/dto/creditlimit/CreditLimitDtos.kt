// Stand-ins for bank SDK server DTOs of this package (missing from this checkout). Their generated
// Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are present and fix the JSON names,
// types, nullability and defaults written here. Types that only stand as a field type of another
// DTO, whose members nothing in the checkout reads or names, are left empty.
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitSettings(
    @Json(name = "credit_length_in_months") val creditLengthInMonths: Int,
)

class CreditLimitPlanResponse

class CreditLimitPlansFilters

class SplitCreditSummaryResponse

enum class CreditLimitPlanPromoType

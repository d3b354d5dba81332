// Stand-ins for bank SDK server DTOs of this package (missing from this checkout). Their generated
// Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are present and fix the JSON names,
// types and nullability written here. Types that only stand as a field type of another DTO, whose
// members nothing in the checkout reads or names, are left empty.
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsIncomeWidgetDto(
    @Json(name = "layout_id") val layoutId: String,
    @Json(name = "title") val title: String,
    @Json(name = "periods") val periods: List<SavingsIncomePeriodDto>,
)

class SavingsIncomePeriodDto

class SavingsAccountThemeDto

internal class DashboardDataResponse

internal class SavingsAccountSettingsResponse

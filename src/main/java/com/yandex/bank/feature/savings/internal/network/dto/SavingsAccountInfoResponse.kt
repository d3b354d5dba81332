package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * Wire keys come from each JsonName, not the Kotlin property names, so properties such as
 * selectedThemeId or detailsDataWidget can be renamed without changing the payload. Non-null
 * properties have no defaults, so every response must supply title, balance, interest, layout,
 * divkit_widgets, theme_id and themes.
 */
@JsonClass(generateAdapter = true)
internal data class SavingsAccountInfoResponse(
    @Json("title") val title: String,
    @Json("subtitle") val subtitle: String?,
    @Json("div_subtitle") val divSubtitle: DivDataDto?,
    @Json("account_type") val accountType: AccountTypeDto?,
    @Json("balance") val balance: Money,
    @Json("interest") val interest: Money,
    @Json("interest_hint") val interestHint: String?,
    @Json("interest_locked") val interestLocked: Boolean?,
    @Json("interest_payment_term") val interestPaymentTerm: String?,
    @Json("target") val target: Money?,
    @Json("button_group") val buttonGroup: AccountActionButtonGroupDto?,
    @Json("layout") val layout: List<String>,
    @Json("details_data") val detailsDataWidget: AccountDetailsDataDto?,
    @Json("documents") val documentsWidget: DocumentsWidgetDto?,
    @Json("close_account") val closeAccountWidget: CloseAccountButtonDto?,
    @Json("divkit_widgets") val divkitWidgets: List<DivkitWidgetDto>,
    @Json("interest_data") val interestDataWidget: InterestDataDto?,
    @Json("theme_id") val selectedThemeId: String,
    @Json("support_url") val supportUrl: String?,
    @Json("income_data") val incomeWidget: SavingsIncomeWidgetDto?,
    @Json("themes") val themes: List<SavingsAccountThemeDto>,
    @Json("plus_subscription_status") val plusSubscriptionStatus: PlusSubscriptionStatusDto?,
)

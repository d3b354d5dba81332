package com.yandex.bank.feature.savings.internal.network.dto

import json.JsonClass
import json.JsonName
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
    @JsonName("title") val title: String,
    @JsonName("subtitle") val subtitle: String?,
    @JsonName("div_subtitle") val divSubtitle: DivDataDto?,
    @JsonName("account_type") val accountType: AccountTypeDto?,
    @JsonName("balance") val balance: Money,
    @JsonName("interest") val interest: Money,
    @JsonName("interest_hint") val interestHint: String?,
    @JsonName("interest_locked") val interestLocked: Boolean?,
    @JsonName("interest_payment_term") val interestPaymentTerm: String?,
    @JsonName("target") val target: Money?,
    @JsonName("button_group") val buttonGroup: AccountActionButtonGroupDto?,
    @JsonName("layout") val layout: List<String>,
    @JsonName("details_data") val detailsDataWidget: AccountDetailsDataDto?,
    @JsonName("documents") val documentsWidget: DocumentsWidgetDto?,
    @JsonName("close_account") val closeAccountWidget: CloseAccountButtonDto?,
    @JsonName("divkit_widgets") val divkitWidgets: List<DivkitWidgetDto>,
    @JsonName("interest_data") val interestDataWidget: InterestDataDto?,
    @JsonName("theme_id") val selectedThemeId: String,
    @JsonName("support_url") val supportUrl: String?,
    @JsonName("income_data") val incomeWidget: SavingsIncomeWidgetDto?,
    @JsonName("themes") val themes: List<SavingsAccountThemeDto>,
    @JsonName("plus_subscription_status") val plusSubscriptionStatus: PlusSubscriptionStatusDto?,
)

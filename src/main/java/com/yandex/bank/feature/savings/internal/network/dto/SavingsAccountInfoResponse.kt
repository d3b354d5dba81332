/*
 * Holds the decoded body of a savings account info response: title, balance, interest, optional
 * target, theme choices and optional widget payloads, each read from a snake_case JSON key.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * Moshi generates the adapter for this class, so title, balance, interest, layout, divkit_widgets,
 * theme_id and themes must be present and non-null or parsing fails with JsonDataException. Each
 * nullable property becomes null when its key is absent, since none declares a default. Several
 * keys map to differently named properties, for example theme_id to selectedThemeId and
 * details_data to detailsDataWidget.
 */
@JsonClass(generateAdapter = true)
internal data class SavingsAccountInfoResponse(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "div_subtitle") val divSubtitle: DivDataDto?,
    @Json(name = "account_type") val accountType: AccountTypeDto?,
    @Json(name = "balance") val balance: Money,
    @Json(name = "interest") val interest: Money,
    @Json(name = "interest_hint") val interestHint: String?,
    @Json(name = "interest_locked") val interestLocked: Boolean?,
    @Json(name = "interest_payment_term") val interestPaymentTerm: String?,
    @Json(name = "target") val target: Money?,
    @Json(name = "button_group") val buttonGroup: AccountActionButtonGroupDto?,
    @Json(name = "layout") val layout: List<String>,
    @Json(name = "details_data") val detailsDataWidget: AccountDetailsDataDto?,
    @Json(name = "documents") val documentsWidget: DocumentsWidgetDto?,
    @Json(name = "close_account") val closeAccountWidget: CloseAccountButtonDto?,
    @Json(name = "divkit_widgets") val divkitWidgets: List<DivkitWidgetDto>,
    @Json(name = "interest_data") val interestDataWidget: InterestDataDto?,
    @Json(name = "theme_id") val selectedThemeId: String,
    @Json(name = "support_url") val supportUrl: String?,
    @Json(name = "income_data") val incomeWidget: SavingsIncomeWidgetDto?,
    @Json(name = "themes") val themes: List<SavingsAccountThemeDto>,
    @Json(name = "plus_subscription_status") val plusSubscriptionStatus: PlusSubscriptionStatusDto?,
)

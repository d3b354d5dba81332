package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

/**
 * The credit deposit page: title, payment methods and the preset amount are required; the amount
 * comment and the info sheet default to null when absent.
 */
@JsonClass(generateAdapter = true)
internal data class CreditDepositPageResponse(
    @Json(name = "title") val title: String,
    @Json(name = "payment_methods_sheet_title") val paymentMethodsSheetTitle: String,
    @Json(name = "default_payment_method") val defaultPaymentMethod: PaymentMethodSheetItemDto,
    @Json(name = "payment_method_list") val paymentMethodList: CreditPaymentMethodListDto,
    @Json(name = "default_amount_value") val defaultAmountValue: Money,
    @Json(name = "amount_comment") val amountComment: String? = null,
    @Json(name = "page_info_bottom_sheet") val pageInfoBottomSheet: PageInfoBottomSheetDto? = null,
    @Json(name = "tooltip") val tooltip: String?,
    @Json(name = "tooltip_amount") val tooltipAmount: String?,
    @Json(name = "is_payment_allowed") val isPaymentAllowed: Boolean,
)

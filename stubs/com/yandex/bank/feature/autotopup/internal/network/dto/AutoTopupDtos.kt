// Stand-ins for bank SDK server DTOs of this package (missing from this checkout). Their generated
// Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are present and fix the JSON names,
// types and nullability written here. Types that only stand as a field type of another DTO, whose
// members nothing in the checkout reads or names, are left empty.
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.PaymentMethodsListDto
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class AutoTopupSettingsSuccessDataV3(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "screen_title") val title: String,
    @Json(name = "screen_subtitle") val screenSubtitle: String,
    @Json(name = "screen_icon") val screenIcon: Themes<String>,
    @Json(name = "save_button_text") val saveButtonText: String,
    @Json(name = "payment_methods_list") val paymentMethodList: PaymentMethodsListDto,
    @Json(name = "savings_notice") val savingsNotice: SavingsNoticeDto?,
    @Json(name = "binding_payment_instructions") val bindingPaymentInstructions: BindingPaymentInstructionsV3Dto,
    @Json(name = "bound_payment_method_ids") val boundPaymentMethodIds: List<String>,
    @Json(name = "autotopup") val autotopupData: AutoTopupDataV3Dto,
    @Json(name = "autofund") val autofundData: AutofundDataV3Dto?,
    @Json(name = "autotopup_id") val autoTopupId: String?,
    @Json(name = "payment_method") val paymentMethod: AutoTopupMethodDto?,
    @Json(name = "toolbar_button") val toolbarButton: AutoTopupToolbarButton?,
)

internal class AutotopupPaymentStatusResultData {

    @JsonClass(generateAdapter = true)
    data class LoadingData(
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String?,
    )
}

@JsonClass(generateAdapter = true)
data class RetryAutotopupPaymentRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "failed_payment_id") val failedPaymentId: String,
)

// the auto top-up settings' fields, as AutoTopupInputType names them (AutoFundSettingFieldTypeDto is
// the auto-fund one)
enum class AutoTopupSettingFieldTypeDto {
    AMOUNT,
    THRESHOLD,
}

internal class AutoTopupParamsDto

internal class GetAutoTopupStatusRequest

internal class GetAutoTopupStatusSuccessData

internal class GetAutoTopupSuccessDataV2

internal class GetAutotopupPaymentStatusRequest

package com.yandex.bank.feature.savings.internal.network.dto

import Bb.JsonClass
import Bb.JsonName
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.feature.divkit.api.dto.DivDataDto
import com.yandex.bank.widgets.common.ImageScaleTypeDto

/**
 * Only the nullable properties may be null. Some keys differ from the property names:
 * "interest_payment_term" fills textUnderAmount, "background" fills cardBackground, and
 * "background_image_scale_type" fills imageScaleTypeDto.
 */
@JsonClass(generateAdapter = true)
internal data class ExistingAccountInfoResponse(
    @JsonName(name = "title") val title: String,
    @JsonName(name = "subtitle") val subtitle: String?,
    @JsonName(name = "action") val action: String,
    @JsonName(name = "balance") val balance: Money,
    @JsonName(name = "interest") val interest: Money,
    @JsonName(name = "interest_locked") val interestLocked: Boolean?,
    @JsonName(name = "interest_payment_term") val textUnderAmount: String?,
    @JsonName(name = "target") val target: Money?,
    @JsonName(name = "agreement_id") val agreementId: String,
    @JsonName(name = "background") val cardBackground: Themes<String>,
    @JsonName(name = "title_text_color") val titleTextColor: Themes<String>,
    @JsonName(name = "balance_text_color") val balanceTextColor: Themes<String>,
    @JsonName(name = "subtitle_text_color") val subtitleTextColor: Themes<String>?,
    @JsonName(name = "interest_text_color") val interestTextColor: Themes<String>,
    @JsonName(name = "interest_background") val interestBackground: Themes<String>,
    @JsonName(name = "target_text_color") val targetTextColor: Themes<String>?,
    @JsonName(name = "background_image") val backgroundImage: Themes<String>?,
    @JsonName(name = "background_image_scale_type") val imageScaleTypeDto: ImageScaleTypeDto?,
    @JsonName(name = "div_subtitle") val divSubtitle: DivDataDto?
)

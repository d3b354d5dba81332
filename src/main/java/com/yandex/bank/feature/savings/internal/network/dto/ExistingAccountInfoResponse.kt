/*
 * Declares the shape of an existing-account info response, which Moshi parses through a generated
 * adapter. Parsing fails unless the non-null properties are present and non-null. These are title,
 * action, balance, interest, agreement_id, background and the title, balance, interest and
 * interest-background colors. The nullable properties may be absent or null.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.feature.divkit.api.dto.DivDataDto
import com.yandex.bank.widgets.common.ImageScaleTypeDto

@JsonClass(generateAdapter = true)
internal data class ExistingAccountInfoResponse(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "action") val action: String,
    @Json(name = "balance") val balance: Money,
    @Json(name = "interest") val interest: Money,
    @Json(name = "interest_locked") val interestLocked: Boolean?,
    @Json(name = "interest_payment_term") val textUnderAmount: String?,
    @Json(name = "target") val target: Money?,
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "background") val cardBackground: Themes<String>,
    @Json(name = "title_text_color") val titleTextColor: Themes<String>,
    @Json(name = "balance_text_color") val balanceTextColor: Themes<String>,
    @Json(name = "subtitle_text_color") val subtitleTextColor: Themes<String>?,
    @Json(name = "interest_text_color") val interestTextColor: Themes<String>,
    @Json(name = "interest_background") val interestBackground: Themes<String>,
    @Json(name = "target_text_color") val targetTextColor: Themes<String>?,
    @Json(name = "background_image") val backgroundImage: Themes<String>?,
    @Json(name = "background_image_scale_type") val imageScaleTypeDto: ImageScaleTypeDto?,
    @Json(name = "div_subtitle") val divSubtitle: DivDataDto?
)

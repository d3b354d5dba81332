/*
 * Models the closing-account info response parsed by Moshi. The title, balance, interest and
 * agreement id are required, as are several Themes<String> colours and backgrounds. The subtitle,
 * action, interest lock, target, background image, scale type and div subtitle are optional. Json
 * annotations tie each property to its snake_case key.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.feature.divkit.api.dto.DivDataDto
import com.yandex.bank.widgets.common.ImageScaleTypeDto

/**
 * Some property names differ from their keys: "interest_payment_term" fills textUnderAmount,
 * "background" fills cardBackground and "background_image_scale_type" fills imageScaleTypeDto.
 * Search by key when tracing a server field.
 */
@JsonClass(generateAdapter = true)
public data class ClosingAccountInfoResponse(
  @Json(name = "title")
  public val title: String,
  @Json(name = "subtitle")
  public val subtitle: String?,
  @Json(name = "action")
  public val action: String?,
  @Json(name = "balance")
  public val balance: Money,
  @Json(name = "interest")
  public val interest: Money,
  @Json(name = "interest_locked")
  public val interestLocked: Boolean?,
  @Json(name = "interest_payment_term")
  public val textUnderAmount: String?,
  @Json(name = "target")
  public val target: Money?,
  @Json(name = "background")
  public val cardBackground: Themes<String>,
  @Json(name = "title_text_color")
  public val titleTextColor: Themes<String>,
  @Json(name = "subtitle_text_color")
  public val subtitleTextColor: Themes<String>,
  @Json(name = "balance_text_color")
  public val balanceTextColor: Themes<String>,
  @Json(name = "interest_text_color")
  public val interestTextColor: Themes<String>,
  @Json(name = "interest_background")
  public val interestBackground: Themes<String>,
  @Json(name = "agreement_id")
  public val agreementId: String,
  @Json(name = "background_image")
  public val backgroundImage: Themes<String>?,
  @Json(name = "background_image_scale_type")
  public val imageScaleTypeDto: ImageScaleTypeDto?,
  @Json(name = "div_subtitle")
  public val divSubtitle: DivDataDto?,
)

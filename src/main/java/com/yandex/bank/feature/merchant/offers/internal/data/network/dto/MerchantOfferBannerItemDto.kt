/*
 * Moshi model of one merchant offer banner. notifyButton, bannerId, action, title and duration are
 * non-null, so their keys must be present with values. background, bannerImage, logo and subtitle
 * may be absent or null. Images use Themes, while background uses ThemedParameter.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.ThemedParameter
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class MerchantOfferBannerItemDto(
    @Json(name = "notify_button")
    val notifyButton: DivDataDto,
    @Json(name = "banner_id")
    val bannerId: String,
    @Json(name = "background")
    val background: ThemedParameter<String>?,
    @Json(name = "banner_image")
    val bannerImage: Themes<String>?,
    @Json(name = "action")
    val action: String,
    @Json(name = "logo")
    val logo: Themes<String>?,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "duration")
    val duration: Int,
)

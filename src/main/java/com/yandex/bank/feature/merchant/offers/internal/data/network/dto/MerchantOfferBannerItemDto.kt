package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.ThemedParameter
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * notifyButton, bannerId, action, title and duration are non-null, so the JSON must carry them.
 * The other fields may be absent.
 */
@JsonClass(generateAdapter = true)
internal data class MerchantOfferBannerItemDto(
    @JsonName(name = "notify_button")
    val notifyButton: DivDataDto,
    @JsonName(name = "banner_id")
    val bannerId: String,
    @JsonName(name = "background")
    val background: ThemedParameter<String>?,
    @JsonName(name = "banner_image")
    val bannerImage: Themes<String>?,
    @JsonName(name = "action")
    val action: String,
    @JsonName(name = "logo")
    val logo: Themes<String>?,
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "subtitle")
    val subtitle: String?,
    @JsonName(name = "duration")
    val duration: Int,
)

package com.yandex.bank.feature.main.internal.data.network.dto

import json.JsonClass
import json.JsonName

import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class ScreenProductsResponseDto(
    @JsonName(name = "common_div_data")
    val commonDivData: DivDataDto?,

    @JsonName(name = "screen_items")
    @SkipFailingElements
    val screenItems: List<ProductScreenItemDto>,

    @JsonName(name = "products")
    @SkipFailingElements
    val products: List<ProductDto>,

    @JsonName(name = "fullscreens")
    val fullScreens: List<FullScreen>?,

    @JsonName(name = "tooltips")
    val tooltips: List<ProductTooltip>?,

    @JsonName(name = "div_user_info_block")
    val divUserInfoBlock: DivDataDto?,

    @JsonName(name = "onboardings")
    val onboardings: List<ProductOnboarding>?
)

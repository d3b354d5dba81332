/*
 * Response of the screen products call, with snake_case JSON keys mapped to Kotlin fields.
 * screenItems and products are non-null lists marked SkipFailingElements, while the other fields
 * may be null.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class ScreenProductsResponseDto(
    @Json(name = "common_div_data")
    val commonDivData: DivDataDto?,

    @Json(name = "screen_items")
    @SkipFailingElements
    val screenItems: List<ProductScreenItemDto>,

    @Json(name = "products")
    @SkipFailingElements
    val products: List<ProductDto>,

    @Json(name = "fullscreens")
    val fullScreens: List<FullScreen>?,

    @Json(name = "tooltips")
    val tooltips: List<ProductTooltip>?,

    @Json(name = "div_user_info_block")
    val divUserInfoBlock: DivDataDto?,

    @Json(name = "onboardings")
    val onboardings: List<ProductOnboarding>?
)

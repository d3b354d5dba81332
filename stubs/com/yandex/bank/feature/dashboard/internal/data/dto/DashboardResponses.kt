// Stand-ins for the bank server's dashboard answers (missing from this checkout; DashboardApi
// returns them): the v3 dashboard of one product is a list of DivKit screen items with paging; the
// older dashboard carries the balance, the navigation and header buttons, the bottom button and the
// fullscreens to show, each a DTO of this package.
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal data class DashboardV3Response(
    @Json(name = "screen_items") val screenItems: List<ScreenItem>,
    @Json(name = "paging_data") val pagingData: PagingData?
)

@JsonClass(generateAdapter = false)
internal data class GetDashboardResponse(
    @Json(name = "balance") val balance: DashboardBalanceModel?,
    @Json(name = "navigation_items") val navigationItems: List<DashboardNavigationItemModel>?,
    @Json(name = "header_top_buttons") val headerTopButtons: List<HeaderTopButtonsResponse>?,
    @Json(name = "bottom_button") val bottomButton: DashboardBottomButton?,
    @Json(name = "fullscreens") val fullScreens: List<DashboardFullScreenResponse>?,
    @Json(name = "paging_data") val pagingData: PagingData?
)

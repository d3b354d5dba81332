/*
 * Retrofit endpoints for the dashboard: one takes the product id in the path, one takes a request
 * body, and one fetches card widget info. Because each result is a Retrofit Response, callers see
 * the HTTP status, and body() is null when the call did not succeed.
 */
package com.yandex.bank.feature.dashboard.internal.data

import retrofit2.Response
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.dashboard.internal.data.dto.Card
import com.yandex.bank.feature.dashboard.internal.data.dto.DashboardV3Response
import com.yandex.bank.feature.dashboard.internal.data.dto.GetCardWidgetInfoRequest
import com.yandex.bank.feature.dashboard.internal.data.dto.GetDashboardRequest
import com.yandex.bank.feature.dashboard.internal.data.dto.GetDashboardResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every call is a POST and wraps its payload in DataWithStatusResponse inside Response.
 */
internal interface DashboardApi {

    /**
     * Sends no body, and Retrofit URL-encodes the product id into the path.
     */
    @POST("v1/screens/dashboard/{product_id}")
    suspend fun getDashboardByProductId(
        @Path("product_id") productId: String,
    ): Response<DataWithStatusResponse<DashboardV3Response>>

    @POST("v1/screens/dashboard")
    suspend fun getDashboard(
        @Body getDashboardRequest: GetDashboardRequest,
    ): Response<DataWithStatusResponse<GetDashboardResponse>>

    /**
     * The returned Card wrapper may hold a null card.
     */
    @POST("v1/cards/get_card_widget_info")
    suspend fun getCardWidgetInfo(
        @Body getCardWidgetInfoRequest: GetCardWidgetInfoRequest,
    ): Response<DataWithStatusResponse<Card>>
}

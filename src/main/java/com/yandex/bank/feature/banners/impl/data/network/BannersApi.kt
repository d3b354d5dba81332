/*
 * Declares the Retrofit endpoints the banners feature calls, each a suspending POST with a JSON
 * body. Returning Response lets callers check the HTTP status and read non-2xx replies without an
 * exception being thrown.
 */
package com.yandex.bank.feature.banners.impl.data.network

import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.banners.impl.data.network.dto.BannerListRequest
import com.yandex.bank.feature.banners.impl.data.network.dto.BannerListResponse
import com.yandex.bank.feature.banners.impl.data.network.dto.GetDivPrizesRequest
import com.yandex.bank.feature.banners.impl.data.network.dto.GetDivPrizesResponse
import com.yandex.bank.feature.banners.impl.data.network.dto.GetPrizesRequest
import com.yandex.bank.feature.banners.impl.data.network.dto.GetPrizesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface BannersApi {

    /**
     * Fetches a page of banner events; the request carries the paging cursor, the page size and
     * the event type.
     */
    @POST("v1/notifications/v1/get_events")
    suspend fun getEvents(@Body request: BannerListRequest): Response<BannerListResponse>

    /**
     * Unlike the other two endpoints, its body arrives wrapped in DataWithStatusResponse.
     */
    @POST("v1/prizes-for-balance")
    suspend fun getDivPrizes(
        @Body request: GetDivPrizesRequest
    ): Response<DataWithStatusResponse<GetDivPrizesResponse>>

    @POST("v1/wallet/v1/loyalty/prizes_for_balance/get_progress")
    suspend fun getPrizesProgress(
        @Body request: GetPrizesRequest
    ): Response<GetPrizesResponse>
}

/*
 * Declares three Retrofit suspend calls that POST a JSON body for merchant offers. Two load the
 * merchant offers screen from the v1 and v2 endpoints with the same request type, and the third
 * searches offers. Each call returns its payload inside DataWithStatusResponse, wrapped again in
 * ApiResponse.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.merchant.offers.internal.data.network.dto.MerchantOffersPageResponse
import com.yandex.bank.feature.merchant.offers.internal.data.network.dto.MerchantOffersScreenRequest
import com.yandex.bank.feature.merchant.offers.internal.data.network.dto.MerchantOffersScreenResponse
import com.yandex.bank.feature.merchant.offers.internal.data.network.dto.MerchantOffersScreenResponseV2
import com.yandex.bank.feature.merchant.offers.internal.data.network.dto.MerchantOffersSearchRequest
import retrofit2.http.Body
import retrofit2.http.POST

internal interface MerchantOffersApi {

    /**
     * Takes the same request type as the v1 call below; only the path and the response type
     * differ, so the two can be switched without changing the request.
     */
    @POST("v2/screens/merchant_offers")
    suspend fun fetchMerchantOffersScreenV2(
        @Body request: MerchantOffersScreenRequest
    ): ApiResponse<DataWithStatusResponse<MerchantOffersScreenResponseV2>>

    @POST("v1/screens/merchant_offers")
    suspend fun fetchMerchantOffersScreen(
        @Body request: MerchantOffersScreenRequest
    ): ApiResponse<DataWithStatusResponse<MerchantOffersScreenResponse>>

    /**
     * Search results come back as a page response holding screen items and remaining offer ids.
     */
    @POST("v1/merchant_offers/search")
    suspend fun searchMerchantOffers(
        @Body request: MerchantOffersSearchRequest
    ): ApiResponse<DataWithStatusResponse<MerchantOffersPageResponse>>
}

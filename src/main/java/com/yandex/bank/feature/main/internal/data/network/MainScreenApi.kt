/*
 * Retrofit declaration for the products screen: a suspending POST to v3/screens/products with a
 * ScreenProductsRequest body, returning ScreenProductsResponseDto inside DataWithStatusResponse
 * wrapped by ApiResponse.
 */
package com.yandex.bank.feature.main.internal.data.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.main.internal.data.network.dto.ScreenProductsRequest
import com.yandex.bank.feature.main.internal.data.network.dto.ScreenProductsResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface MainScreenApi {
    @POST("v3/screens/products")
    suspend fun loadScreenProducts(
        @Body request: ScreenProductsRequest
    ): ApiResponse<DataWithStatusResponse<ScreenProductsResponseDto>>
}

/*
 * Retrofit interface that posts with no body to fetch the shops and services screen, wrapped with
 * a status.
 */
package com.yandex.bank.feature.internal.network

import retrofit2.Response
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.divkit.api.dto.DivScreenDto
import retrofit2.http.POST

internal interface MerchantsApi {

    @POST("/v1/split/v1/shop_and_service")
    suspend fun loadMerchants(): Response<DataWithStatusResponse<DivScreenDto>>
}

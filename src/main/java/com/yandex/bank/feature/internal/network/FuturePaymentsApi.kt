/*
 * Retrofit interface that posts with no body to fetch the future payments screen, returned as a
 * status-wrapped screen DTO.
 */
package com.yandex.bank.feature.internal.network

import retrofit2.Response
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.divkit.api.dto.DivScreenDto
import retrofit2.http.POST

internal interface FuturePaymentsApi {

    @POST("/v1/screens/split/future_payments")
    suspend fun loadFuturePayments(): Response<DataWithStatusResponse<DivScreenDto>>
}

/*
 * Declares two suspending Retrofit POST calls, one that starts a card binding and one that reads
 * the binding status. Each call wraps its reply in ApiResponse.
 */
package com.yandex.bank.feature.rebind.payment.internal.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.feature.rebind.payment.internal.network.dto.LinkedPaymentDto
import com.yandex.bank.feature.rebind.payment.internal.network.dto.LinkedPaymentRequest
import com.yandex.bank.feature.rebind.payment.internal.network.dto.StatusBindDto
import com.yandex.bank.feature.rebind.payment.internal.network.dto.StatusBindRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface RebindPaymentMethodApi {

    /**
     * The caller supplies the X-Idempotency-Token header next to the request body. Reusing one
     * token across retries is the usual way such a header marks them as the same request.
     */
    @POST("/v1/limit/agreement/card/bind/init")
    suspend fun initCardBinding(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body request: LinkedPaymentRequest
    ): ApiResponse<LinkedPaymentDto>

    /**
     * Takes only a StatusBindRequest body and sends no idempotency header.
     */
    @POST("/v1/limit/agreement/card/bind/get-status")
    suspend fun getBindStatus(
        @Body request: StatusBindRequest
    ): ApiResponse<StatusBindDto>

}

/*
 * Declares the Retrofit endpoints for savings accounts. Every call is a suspending POST whose
 * reply comes back wrapped in ApiResponse. Four calls take a caller-supplied token that Retrofit
 * sends as the X-Idempotency-Token header, while getDashboard, getOpeningStatus and getAccountInfo
 * send none. Five replies add a DataWithStatusResponse layer around the payload, but
 * updateSettings and getDashboard return their DTO directly, so callers must unwrap the two groups
 * differently.
 */
package com.yandex.bank.feature.savings.internal.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.core.utils.dto.common.NoReply
import com.yandex.bank.feature.savings.internal.network.dto.DashboardDataResponse
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountClosingRequest
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountClosingResponse
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountInfoRequest
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountInfoResponse
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountOpenRequest
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountOpenResponse
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountOpeningStatusRequest
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountOpeningStatusResponse
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountOrderSetRequest
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountSettingsRequest
import com.yandex.bank.feature.savings.internal.network.dto.SavingsAccountSettingsResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface SavingsApi {

    @POST("v1/savings-account/settings/set")
    suspend fun updateSettings(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body body: SavingsAccountSettingsRequest
    ): ApiResponse<SavingsAccountSettingsResponse>

    /**
     * Takes no body, so Retrofit sends an empty POST; its path is under v2 while most other calls
     * use v1.
     */
    @POST("v2/savings-account/list")
    suspend fun getDashboard(): ApiResponse<DashboardDataResponse>

    /**
     * The payload type is NoReply, so only the status inside DataWithStatusResponse carries a
     * result back to the caller.
     */
    @POST("/v1/savings-account/order/set")
    suspend fun setOrder(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body body: SavingsAccountOrderSetRequest
    ): ApiResponse<DataWithStatusResponse<NoReply>>

    @POST("v1/savings-account/close")
    suspend fun closeAccount(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body body: SavingsAccountClosingRequest
    ): ApiResponse<DataWithStatusResponse<SavingsAccountClosingResponse>>

    /**
     * A read keyed only by the request body with no idempotency header, so repeating it needs no
     * new token.
     */
    @POST("v1/savings-account/request/status")
    suspend fun getOpeningStatus(
        @Body body: SavingsAccountOpeningStatusRequest
    ): ApiResponse<DataWithStatusResponse<SavingsAccountOpeningStatusResponse>>

    @POST("v1/savings-account/open")
    suspend fun openAccount(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body body: SavingsAccountOpenRequest
    ): ApiResponse<DataWithStatusResponse<SavingsAccountOpenResponse>>

    /**
     * Uses the v3 path, unlike the other account calls.
     */
    @POST("v3/savings-account/get")
    suspend fun getAccountInfo(
        @Body body: SavingsAccountInfoRequest
    ): ApiResponse<DataWithStatusResponse<SavingsAccountInfoResponse>>
}

/*
 * Declares the Retrofit service for the auto top-up backend. Every call is a suspending POST that
 * sends its request object as the JSON body. Each call returns the raw Retrofit Response, so
 * callers must check the HTTP status and read the body themselves; an error code does not raise an
 * exception. Most payloads are wrapped in DataWithStatusResponse, but create and update return
 * their DTOs directly and save returns a TwoFactorAuthResponse. The create, update, save and retry
 * calls also carry an X-Idempotency-Token header.
 */
package com.yandex.bank.feature.autotopup.internal.network

import retrofit2.Response

import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.core.utils.dto.TwoFactorAuthResponse
import com.yandex.bank.feature.autotopup.internal.network.dto.AutoTopupSettingsSuccessDataV3
import com.yandex.bank.feature.autotopup.internal.network.dto.AutotopupPaymentStatusSuccessResponse
import com.yandex.bank.feature.autotopup.internal.network.dto.AutotopupRetryPaymentResponse
import com.yandex.bank.feature.autotopup.internal.network.dto.CreateAutoTopupRequest
import com.yandex.bank.feature.autotopup.internal.network.dto.CreateAutoTopupResponse
import com.yandex.bank.feature.autotopup.internal.network.dto.GetAutoTopupSettingsRequest
import com.yandex.bank.feature.autotopup.internal.network.dto.GetAutoTopupStatusRequest
import com.yandex.bank.feature.autotopup.internal.network.dto.GetAutoTopupStatusSuccessData
import com.yandex.bank.feature.autotopup.internal.network.dto.GetAutoTopupSuccessDataV2
import com.yandex.bank.feature.autotopup.internal.network.dto.GetAutotopupPaymentStatusRequest
import com.yandex.bank.feature.autotopup.internal.network.dto.RetryAutotopupPaymentRequest
import com.yandex.bank.feature.autotopup.internal.network.dto.SaveAutoTopupRequest
import com.yandex.bank.feature.autotopup.internal.network.dto.SaveAutoTopupSuccessResponse
import com.yandex.bank.feature.autotopup.internal.network.dto.UpdateAutoTopupRequest
import com.yandex.bank.feature.autotopup.internal.network.dto.UpdateAutoTopupResponse
import com.yandex.bank.feature.autotopup.internal.network.dto.ValidateAutoTopupRequest
import com.yandex.bank.feature.autotopup.internal.network.dto.ValidateAutoTopupRequestV3
import com.yandex.bank.feature.autotopup.internal.network.dto.ValidateAutoTopupSuccessData
import com.yandex.bank.feature.autotopup.internal.network.dto.ValidateAutoTopupSuccessDataV3

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. The paths have no leading slash, so
 * they resolve against the base URL the Retrofit instance was built with.
 */
internal interface AutoTopupApi {
    /**
     * Version 1 validation. validateAutoTopupV3 takes a different request type and returns a
     * different success payload, so the two cannot be swapped.
     */
    @POST("v1/autotopup/validate")
    suspend fun validateAutoTopup(
        @Body request: ValidateAutoTopupRequest
    ): Response<DataWithStatusResponse<ValidateAutoTopupSuccessData>>

    /**
     * Shares GetAutoTopupSettingsRequest with getAutoTopupSettingsV3, so the same request object
     * can go to either endpoint. Only the decoded payload type differs.
     */
    @POST("v2/autotopup/settings")
    suspend fun getAutoTopupSettingsV2(
        @Body request: GetAutoTopupSettingsRequest
    ): Response<DataWithStatusResponse<GetAutoTopupSuccessDataV2>>

    @POST("v1/autotopup/request/status")
    suspend fun getAutoTopupRequestStatus(
        @Body request: GetAutoTopupStatusRequest
    ): Response<DataWithStatusResponse<GetAutoTopupStatusSuccessData>>

    @POST("v1/autotopup/payment/last")
    suspend fun getLastAutotopupPaymentStatus(
        @Body request: GetAutotopupPaymentStatusRequest
    ): Response<DataWithStatusResponse<AutotopupPaymentStatusSuccessResponse>>

    /**
     * The idempotency token travels as a header next to the JSON body. Unlike the
     * DataWithStatusResponse calls, the reply type here is not wrapped.
     */
    @POST("v1/topup/v1/create_autotopup")
    suspend fun createAutoTopup(
        @Body paymentInfoRequest: CreateAutoTopupRequest,
        @Header("X-Idempotency-Token") idempotencyToken: String
    ): Response<CreateAutoTopupResponse>

    @POST("v1/topup/v1/update_autotopup")
    suspend fun updateAutoTopup(
        @Body paymentInfoRequest: UpdateAutoTopupRequest,
        @Header("X-Idempotency-Token") idempotencyToken: String
    ): Response<UpdateAutoTopupResponse>

    /**
     * Needs three headers: the idempotency token, a verification token and an operation id. The
     * reply is a TwoFactorAuthResponse rather than a DataWithStatusResponse. The order of the
     * parameters in the signature does not change the request.
     */
    @POST("v1/autotopup/save")
    suspend fun saveAutoTopup(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String,
        @Header("X-YaBank-Operation-Id") operationId: String,
        @Body request: SaveAutoTopupRequest,
    ): Response<TwoFactorAuthResponse<SaveAutoTopupSuccessResponse>>

    @POST("v3/autotopup/settings")
    suspend fun getAutoTopupSettingsV3(
        @Body request: GetAutoTopupSettingsRequest
    ): Response<DataWithStatusResponse<AutoTopupSettingsSuccessDataV3>>

    @POST("v3/autotopup/validate")
    suspend fun validateAutoTopupV3(
        @Body request: ValidateAutoTopupRequestV3
    ): Response<DataWithStatusResponse<ValidateAutoTopupSuccessDataV3>>

    /**
     * The idempotency token comes before the body here and after it in create and update. Retrofit
     * maps parameters by annotation, so either order gives the same request.
     */
    @POST("v1/autotopup/payment/retry")
    suspend fun retryAutotopupPayment(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body request: RetryAutotopupPaymentRequest
    ): Response<DataWithStatusResponse<AutotopupRetryPaymentResponse>>
}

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
 * Autotopup endpoints, each a suspend call taking one request object. Settings and validate exist
 * in several versions side by side. V2 and V3 settings share GetAutoTopupSettingsRequest but
 * return different data types.
 */
internal interface AutoTopupApi {
    @o_2("v1/autotopup/validate")
    suspend fun validateAutoTopup(
        @a_2 request: ValidateAutoTopupRequest
    ): r_2<DataWithStatusResponse<ValidateAutoTopupSuccessData>>

    @o_2("v2/autotopup/settings")
    suspend fun getAutoTopupSettingsV2(
        @a_2 request: GetAutoTopupSettingsRequest
    ): r_2<DataWithStatusResponse<GetAutoTopupSuccessDataV2>>

    @o_2("v1/autotopup/request/status")
    suspend fun getAutoTopupRequestStatus(
        @a_2 request: GetAutoTopupStatusRequest
    ): r_2<DataWithStatusResponse<GetAutoTopupStatusSuccessData>>

    @o_2("v1/autotopup/payment/last")
    suspend fun getLastAutotopupPaymentStatus(
        @a_2 request: GetAutotopupPaymentStatusRequest
    ): r_2<DataWithStatusResponse<AutotopupPaymentStatusSuccessResponse>>

    /**
     * Create and update return their own response types, without the DataWithStatusResponse
     * wrapper used by the status and settings calls. The idempotency token lets a repeated send of
     * one create be recognised as the same operation, so reuse it across repeats.
     */
    @o_2("v1/topup/v1/create_autotopup")
    suspend fun createAutoTopup(
        @a_2 paymentInfoRequest: CreateAutoTopupRequest,
        @i_2("X-Idempotency-Token") idempotencyToken: String
    ): r_2<CreateAutoTopupResponse>

    @o_2("v1/topup/v1/update_autotopup")
    suspend fun updateAutoTopup(
        @a_2 paymentInfoRequest: UpdateAutoTopupRequest,
        @i_2("X-Idempotency-Token") idempotencyToken: String
    ): r_2<UpdateAutoTopupResponse>

    /**
     * Save is the only call here that takes a verification token and an operation id. It is also
     * the only one answered with TwoFactorAuthResponse rather than DataWithStatusResponse.
     */
    @o_2("v1/autotopup/save")
    suspend fun saveAutoTopup(
        @i_2("X-Idempotency-Token") idempotencyToken: String,
        @i_2("X-YaBank-Verification-Token") verificationToken: String,
        @i_2("X-YaBank-Operation-Id") operationId: String,
        @a_2 request: SaveAutoTopupRequest,
    ): r_2<TwoFactorAuthResponse<SaveAutoTopupSuccessResponse>>

    @o_2("v3/autotopup/settings")
    suspend fun getAutoTopupSettingsV3(
        @a_2 request: GetAutoTopupSettingsRequest
    ): r_2<DataWithStatusResponse<AutoTopupSettingsSuccessDataV3>>

    /**
     * V3 validation takes ValidateAutoTopupRequestV3. The v1 call takes a different request type,
     * so the two are not interchangeable.
     */
    @o_2("v3/autotopup/validate")
    suspend fun validateAutoTopupV3(
        @a_2 request: ValidateAutoTopupRequestV3
    ): r_2<DataWithStatusResponse<ValidateAutoTopupSuccessDataV3>>

    /**
     * Retry carries an idempotency token, unlike the status and settings calls.
     */
    @o_2("v1/autotopup/payment/retry")
    suspend fun retryAutotopupPayment(
        @i_2("X-Idempotency-Token") idempotencyToken: String,
        @a_2 request: RetryAutotopupPaymentRequest
    ): r_2<DataWithStatusResponse<AutotopupRetryPaymentResponse>>
}

/*
 * Declares the Retrofit suspend endpoints for the me2me debit flow: reading the auto-pull screen,
 * the transfer page info and the current permission, confirming a debit and fetching its result,
 * and confirming or deleting an auto-pull permission. Each call returns the raw Retrofit Response,
 * so callers check the HTTP status and body themselves. The two confirm calls take idempotency,
 * operation and verification token headers and come wrapped in TwoFactorAuthResponse, while the
 * other calls use DataWithStatusResponse.
 */
package com.yandex.bank.feature.transfer.version2.internal.network

import retrofit2.Response

import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.core.utils.dto.TwoFactorAuthResponse
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitAutoPullRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitAutoPullResultDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitAutoPullScreenRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitAutoPullScreenStatusSuccessDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitConfirmRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitGetAutoPullResultDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitGetResultRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitPageInfoDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitResultDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.Me2MeDebitTransferIdDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me.TransferInfoMe2MeRequest

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Every call is a POST carrying a JSON body. The return type wraps the response DTO in Response.
 */
internal interface Me2MeDebitApi {

    @POST("/v1/transfers/v1/me2me_debit/auto_pull_screen")
    suspend fun getAutoPullScreen(
        @Body request: Me2MeDebitAutoPullScreenRequest
    ): Response<DataWithStatusResponse<Me2MeDebitAutoPullScreenStatusSuccessDto>>

    /**
     * All three headers are Strings, so positional arguments passed in the wrong order still
     * compile and send each value under the wrong header.
     */
    @POST("v1/transfers/v1/me2me_debit/confirm")
    suspend fun confirmMe2MeDebit(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Operation-Id") operationId: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String,
        @Body request: Me2MeDebitConfirmRequest,
    ): Response<TwoFactorAuthResponse<Me2MeDebitTransferIdDto>>

    /**
     * Takes only a body and no idempotency header, unlike confirmMe2MeDebit.
     */
    @POST("v1/transfers/v1/me2me_debit/get_result")
    suspend fun getMe2MeDebitResult(
        @Body request: Me2MeDebitGetResultRequest
    ): Response<DataWithStatusResponse<Me2MeDebitResultDto>>

    /**
     * Uses the same header set and wrapper as confirmMe2MeDebit, and shares its request and result
     * types with deleteAutoPullPermission, which sends no headers and returns a status wrapper
     * instead.
     */
    @POST("v1/transfers/v1/me2me_debit/auto_pull_permission/confirm")
    suspend fun confirmAutoPullPermission(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Operation-Id") operationId: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String,
        @Body request: Me2MeDebitAutoPullRequest,
    ): Response<TwoFactorAuthResponse<Me2MeDebitAutoPullResultDto>>

    /**
     * Has no parameters, so the POST goes out with no body.
     */
    @POST("v1/transfers/v1/me2me_debit/auto_pull_permission/get")
    suspend fun getAutoPullPermission(): Response<DataWithStatusResponse<Me2MeDebitGetAutoPullResultDto>>

    @POST("v1/transfers/v1/me2me_debit/get_transfer_info")
    suspend fun getTransferInfoMe2Me(
        @Body request: TransferInfoMe2MeRequest,
    ): Response<DataWithStatusResponse<Me2MeDebitPageInfoDto>>

    @POST("v1/transfers/v1/me2me_debit/auto_pull_permission/delete")
    suspend fun deleteAutoPullPermission(
        @Body request: Me2MeDebitAutoPullRequest,
    ): Response<DataWithStatusResponse<Me2MeDebitAutoPullResultDto>>
}

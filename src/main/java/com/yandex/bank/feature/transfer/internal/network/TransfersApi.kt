/*
 * Declares the transfer feature's HTTP POST endpoints as a Retrofit interface. Each suspend method
 * sends its request object as the body and returns the decoded reply wrapped in ApiResponse. The
 * calls cover listing banks, fetching transfer info, checking the receiver's bank, confirming a
 * simplified transfer and fetching its result. The interface itself imposes no order between the
 * calls.
 */
package com.yandex.bank.feature.transfer.internal.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.SecondAuthorizationResponse
import com.yandex.bank.feature.transfer.internal.network.dto.CheckUserBankRequest
import com.yandex.bank.feature.transfer.internal.network.dto.CheckUserBankResponse
import com.yandex.bank.feature.transfer.internal.network.dto.bank.GetAllBanksRequest
import com.yandex.bank.feature.transfer.internal.network.dto.bank.GetBanksResponse
import com.yandex.bank.feature.transfer.internal.network.dto.info.GetTransferInfoRequest
import com.yandex.bank.feature.transfer.internal.network.dto.info.GetTransferInfoResponse
import com.yandex.bank.feature.transfer.internal.network.dto.transfer.TransferResultWithId
import com.yandex.bank.feature.transfer.internal.network.dto.transfer.confirm.simplified.ConfirmSimplifiedRequest
import com.yandex.bank.feature.transfer.internal.network.dto.transfer.result.GetResultRequest
import com.yandex.bank.feature.transfer.internal.network.dto.transfer.result.GetResultResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface TransfersApi {

    /**
     * Paths are relative to the Retrofit base URL and mix v1 and v2 segments.
     */
    @POST("v1/transfers/v1/faster/get_all_banks")
    suspend fun getAllBanks(
        @Body getAllBanksRequest: GetAllBanksRequest
    ): ApiResponse<GetBanksResponse>

    @POST("v1/transfers/v1/phone/get_transfer_info")
    suspend fun getTransferInfo(
        @Body getTransferInfoRequest: GetTransferInfoRequest
    ): ApiResponse<GetTransferInfoResponse>

    /**
     * The caller supplies the idempotency token string, which is sent in the X-Idempotency-Token
     * header alongside the body.
     */
    @POST("v1/transfers/v2/faster/check_user_bank")
    suspend fun checkUserBank(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body checkUserBankRequest: CheckUserBankRequest
    ): ApiResponse<CheckUserBankResponse>

    /**
     * Needs both an idempotency token and a verification token as headers, and the reply nests the
     * transfer result inside SecondAuthorizationResponse.
     */
    @POST("v1/transfers/v1/transfer/simplified_confirm")
    suspend fun confirmSimplified(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Verification-Token") verificationToken: String,
        @Body confirmTransferRequest: ConfirmSimplifiedRequest
    ): ApiResponse<SecondAuthorizationResponse<TransferResultWithId>>

    @POST("v1/transfers/v1/transfer/get_result")
    suspend fun getResult(
        @Body getResultRequest: GetResultRequest
    ): ApiResponse<GetResultResponse>
}

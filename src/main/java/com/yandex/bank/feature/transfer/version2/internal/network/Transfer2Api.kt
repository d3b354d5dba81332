/*
 * Gathers the transfer endpoints into one Retrofit interface that extends Me2MeDebitApi,
 * FpsPayApi, TransfersDashboardApi and MobilePaymentsApi, so a single proxy built from it serves
 * all their calls as well as its own. Its own calls confirm and check transfers, check an account
 * against a bank identifier, look up recipient banks by phone or identifier, and fetch a transfer
 * result or a page of transfers. All are suspend POSTs that return the raw Response, and only
 * confirmTransferV2 is wrapped in TwoFactorAuthResponse.
 */
package com.yandex.bank.feature.transfer.version2.internal.network

import retrofit2.Response

import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.core.utils.dto.TwoFactorAuthResponse
import com.yandex.bank.feature.transfer.version2.internal.network.dto.CheckAccountBicDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.CheckAccountBicRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.CheckTransferDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.GetBanksByBicDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.GetBanksByBicRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransferConfirmResponseDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransferConfirmVersion2Request
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransferGetResultDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransferGetResultRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransferRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransfersPageDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransfersPageRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.bank.GetAllBanksRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.bank.GetBanksResponseDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.bank.GetSuggestedBanksRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.check.BankCheckResultDto
import com.yandex.bank.feature.transfer.version2.internal.network.dto.check.CheckUserBankRequest

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface Transfer2Api : Me2MeDebitApi, FpsPayApi,
    TransfersDashboardApi, MobilePaymentsApi {

    /**
     * The headers come in a different order here than in the me2me confirm calls; all three are
     * Strings, so a positional call copied from there compiles but sends each value under the
     * wrong header.
     */
    @POST("v1/transfers/v2/confirm")
    suspend fun confirmTransferV2(
        @Header("X-YaBank-Verification-Token") verificationToken: String,
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Header("X-YaBank-Operation-Id") operationId: String,
        @Body request: TransferConfirmVersion2Request
    ): Response<TwoFactorAuthResponse<TransferConfirmResponseDto>>

    /**
     * Takes any TransferRequest, such as AftTopupRequest, and needs an idempotency token but no
     * verification token.
     */
    @POST("v1/transfers/v1/check")
    suspend fun checkTransfer(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body request: TransferRequest
    ): Response<DataWithStatusResponse<CheckTransferDto>>

    @POST("v1/transfers/v1/check_account_bic")
    suspend fun checkAccountBic(
        @Body request: CheckAccountBicRequest
    ): Response<DataWithStatusResponse<CheckAccountBicDto>>

    /**
     * Each of the three phone bank calls needs an idempotency token; getAllBanks and
     * getSuggestedBanks also return the same GetBanksResponseDto shape.
     */
    @POST("v1/transfers/v3/phone/check_user_bank")
    suspend fun checkUserBank(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body request: CheckUserBankRequest
    ): Response<DataWithStatusResponse<BankCheckResultDto>>

    @POST("v1/transfers/v3/phone/get_all_banks")
    suspend fun getAllBanks(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body request: GetAllBanksRequest
    ): Response<DataWithStatusResponse<GetBanksResponseDto>>

    @POST("v1/transfers/v3/phone/get_suggested_banks")
    suspend fun getSuggestedBanks(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body request: GetSuggestedBanksRequest
    ): Response<DataWithStatusResponse<GetBanksResponseDto>>

    @POST("v1/transfers/v1/get_result")
    suspend fun getTransferResult(
        @Body request: TransferGetResultRequest
    ): Response<DataWithStatusResponse<TransferGetResultDto>>

    /**
     * Paging is driven entirely by TransfersPageRequest; no header or query parameter is involved.
     */
    @POST("v1/transfers/v1/get_transfers_page")
    suspend fun getTransfersPage(
        @Body request: TransfersPageRequest
    ): Response<DataWithStatusResponse<TransfersPageDto>>

    @POST("v1/transfers/v1/get_banks_by_bic")
    suspend fun getBanksByBic(
        @Body request: GetBanksByBicRequest
    ): Response<DataWithStatusResponse<GetBanksByBicDto>>
}

/*
 * Retrofit interface for the credit deposit backend: four suspend POST calls that each send a JSON
 * body and return an ApiResponse wrapping DataWithStatusResponse. Amount checking and page loading
 * have their own response types. Transaction creation and status polling both decode into
 * CreditDepositTransactionStatusResponse, so a newly created transaction and a later status query
 * yield the same state shape.
 */
package com.yandex.bank.feature.credit.deposit.internal.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.credit.deposit.internal.network.dto.CreditDepositAmountCheckRequest
import com.yandex.bank.feature.credit.deposit.internal.network.dto.CreditDepositAmountCheckResponse
import com.yandex.bank.feature.credit.deposit.internal.network.dto.CreditDepositPageRequest
import com.yandex.bank.feature.credit.deposit.internal.network.dto.CreditDepositPageResponse
import com.yandex.bank.feature.credit.deposit.internal.network.dto.CreditDepositTransactionCreateRequest
import com.yandex.bank.feature.credit.deposit.internal.network.dto.CreditDepositTransactionStatusRequest
import com.yandex.bank.feature.credit.deposit.internal.network.dto.CreditDepositTransactionStatusResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface CreditDepositApi {

    @POST("/v1/credit_deposit/check")
    suspend fun checkAmount(
        @Body request: CreditDepositAmountCheckRequest
    ): ApiResponse<DataWithStatusResponse<CreditDepositAmountCheckResponse>>

    @POST("/v1/credit_deposit/get_deposit_page")
    suspend fun getDepositPage(
        @Body request: CreditDepositPageRequest
    ): ApiResponse<DataWithStatusResponse<CreditDepositPageResponse>>

    /**
     * Only creation takes an X-Idempotency-Token header, sent alongside the body; the caller
     * chooses the token value, and the other three calls send no such header.
     */
    @POST("/v1/credit_deposit/transaction/create")
    suspend fun createTransaction(
        @Header("X-Idempotency-Token") idempotencyToken: String,
        @Body request: CreditDepositTransactionCreateRequest
    ): ApiResponse<DataWithStatusResponse<CreditDepositTransactionStatusResponse>>

    /**
     * The transaction is identified through a request body rather than a path parameter, and the
     * result type matches createTransaction's.
     */
    @POST("/v1/credit_deposit/transaction/status")
    suspend fun getTransactionStatus(
        @Body request: CreditDepositTransactionStatusRequest
    ): ApiResponse<DataWithStatusResponse<CreditDepositTransactionStatusResponse>>
}

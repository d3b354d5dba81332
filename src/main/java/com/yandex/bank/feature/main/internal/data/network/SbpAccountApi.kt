/*
 * Retrofit declarations for SBP account operations: listing banks, fetching account details, and
 * binding or unbinding an account. Every call is a suspending POST whose result is wrapped in
 * DataWithStatusResponse inside ApiResponse. Details and unbind both take
 * SbpAccountDetailsRequest.
 */
package com.yandex.bank.feature.main.internal.data.network

import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.core.utils.dto.common.NoReply
import com.yandex.bank.feature.main.internal.data.network.dto.BindSbpAccountRequest
import com.yandex.bank.feature.main.internal.data.network.dto.BindSbpAccountResponse
import com.yandex.bank.feature.main.internal.data.network.dto.SbpAccountDetailsRequest
import com.yandex.bank.feature.main.internal.data.network.dto.SbpAccountDetailsResponse
import com.yandex.bank.feature.main.internal.data.network.dto.SbpAccountsBanksSuccessDataDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SbpAccountApi {
    /**
     * POST with no body; the bank list comes back as SbpAccountsBanksSuccessDataDto.
     */
    @POST("v1/sbp_accounts/banks")
    suspend fun getBanks(): ApiResponse<DataWithStatusResponse<SbpAccountsBanksSuccessDataDto>>

    @POST("v1/sbp_accounts/account_details")
    suspend fun getAccountDetails(
        @Body request: SbpAccountDetailsRequest,
    ): ApiResponse<DataWithStatusResponse<SbpAccountDetailsResponse>>

    @POST("v1/sbp_accounts/bind_account")
    suspend fun bindAccount(
        @Body request: BindSbpAccountRequest,
    ): ApiResponse<DataWithStatusResponse<BindSbpAccountResponse>>

    /**
     * Uses the same request type as getAccountDetails, and the response carries only status, as
     * NoReply.
     */
    @POST("v1/sbp_accounts/unbind_account")
    suspend fun unbindAccount(
        @Body request: SbpAccountDetailsRequest,
    ): ApiResponse<DataWithStatusResponse<NoReply>>
}

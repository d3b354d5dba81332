/*
 * Declares three Retrofit suspend POST endpoints for mobile payments: the suggested provider, the
 * last accounts and the full provider list. Each takes a JSON body of its own request type and
 * returns the raw Response around DataWithStatusResponse, so HTTP and status checks fall to the
 * caller. None of them sends extra headers.
 */
package com.yandex.bank.feature.transfer.version2.internal.network

import retrofit2.Response

import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments.GetAllMobileProvidersRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments.GetAllMobileProvidersResponse
import com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments.GetLastMobilePaymentsRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments.GetLastMobilePaymentsResponse
import com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments.GetSuggestedMobileProviderRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments.GetSuggestedMobileProviderResponse

import retrofit2.http.Body
import retrofit2.http.POST

internal interface MobilePaymentsApi {

    @POST("v1/transfers/v1/mobile/providers/get_suggested")
    suspend fun getSuggestedMobileProvider(
        @Body request: GetSuggestedMobileProviderRequest,
    ): Response<DataWithStatusResponse<GetSuggestedMobileProviderResponse>>

    /**
     * The path says accounts while the method and DTO names say payments; both refer to this one
     * endpoint.
     */
    @POST("v1/transfers/v1/mobile/get_last_accounts")
    suspend fun getLastMobilePayments(
        @Body request: GetLastMobilePaymentsRequest,
    ): Response<DataWithStatusResponse<GetLastMobilePaymentsResponse>>

    @POST("v1/transfers/v1/mobile/providers/get_all")
    suspend fun getAllMobileProviders(
        @Body request: GetAllMobileProvidersRequest,
    ): Response<DataWithStatusResponse<GetAllMobileProvidersResponse>>
}

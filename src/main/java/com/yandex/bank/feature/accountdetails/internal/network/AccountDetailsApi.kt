/*
 * Declares the Retrofit endpoint that posts an agreement id to fetch the account details screen.
 */
package com.yandex.bank.feature.accountdetails.internal.network

import retrofit2.Response
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.accountdetails.internal.network.dto.AccountDetailsRequest
import com.yandex.bank.feature.divkit.api.dto.DivScreenDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AccountDetailsApi {

    /**
     * Returns the raw Response, so callers can check the HTTP status before reading the
     * status-wrapped DivScreenDto body.
     */
    @POST("v1/screens/account_details")
    suspend fun fetchAccountDetails(
        @Body request: AccountDetailsRequest
    ): Response<DataWithStatusResponse<DivScreenDto>>
}

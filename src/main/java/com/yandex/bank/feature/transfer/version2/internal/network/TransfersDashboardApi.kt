/*
 * Declares a single suspend POST that sends a TransfersDashboardRequest body and returns the raw
 * Response around DataWithStatusResponse; its path is under screens rather than transfers.
 */
package com.yandex.bank.feature.transfer.version2.internal.network

import retrofit2.Response

import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.transfer.version2.internal.network.dto.dashboard.TransfersDashboardRequest
import com.yandex.bank.feature.transfer.version2.internal.network.dto.dashboard.TransfersDashboardResponse

import retrofit2.http.Body
import retrofit2.http.POST

internal interface TransfersDashboardApi {

    @POST("v1/screens/transfers_dashboard")
    suspend fun getTransfersDashboard(
        @Body request: TransfersDashboardRequest
    ): Response<DataWithStatusResponse<TransfersDashboardResponse>>
}

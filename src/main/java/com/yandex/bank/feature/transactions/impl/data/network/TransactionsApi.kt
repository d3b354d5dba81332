/*
 * Declares the Retrofit POST endpoints for transactions: screen info, transaction details, feed
 * list, feed filters and the plain transaction list. Each call is a suspend function that sends
 * one object as the JSON body. Each returns the raw Retrofit Response around a
 * DataWithStatusResponse, so non-2xx HTTP codes do not throw. Callers must check the HTTP status
 * and the wrapper themselves, while network and conversion failures still surface as exceptions.
 */
package com.yandex.bank.feature.transactions.impl.data.network

import retrofit2.Response
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionDetailsRequest
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionDetailsResponse
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionsInfoRequestV2
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionsInfoResponseV2
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionsListRequestV2
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionsListResponseV2
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedFiltersRequest
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedFiltersResponse
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedListRequest
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedListResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface TransactionsApi {
    @POST("v2/screens/transactions")
    suspend fun loadTransactionsInfo(
        @Body body: TransactionsInfoRequestV2
    ): Response<DataWithStatusResponse<TransactionsInfoResponseV2>>

    @POST("v1/screens/transaction_details")
    suspend fun getTransactionDetails(
        @Body body: TransactionDetailsRequest
    ): Response<DataWithStatusResponse<TransactionDetailsResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. The other endpoints here use relative paths instead.
     */
    @POST("/v1/transactions_feed/list")
    suspend fun getTransactionsFeedList(
        @Body request: TransactionsFeedListRequest,
    ): Response<DataWithStatusResponse<TransactionsFeedListResponse>>

    @POST("v1/screens/transactions_feed")
    suspend fun getTransactionsFeedFilters(
        @Body request: TransactionsFeedFiltersRequest
    ): Response<DataWithStatusResponse<TransactionsFeedFiltersResponse>>

    @POST("v1/transactions/list")
    suspend fun getTransactionsList(
        @Body body: TransactionsListRequestV2
    ): Response<DataWithStatusResponse<TransactionsListResponseV2>>
}

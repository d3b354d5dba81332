// Stand-in for the bank's server, as far as the transactions feed asks it: the feed screen's blocks
// (v1/screens/transactions_feed) and the feed's list, page by page (v1/transactions_feed/list). A
// plain HTTP server on 127.0.0.1 in this JVM; the transactions are kept in memory per agreement, each
// the DivKit layout and kind it was given, and the answers are the first-commit DTOs read and written
// by the bank's own JSON adapters. start() points the setting bank.api.url at it.
package com.yandex.bank.standin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.divkit.api.dto.DivDataDto
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionListItemDto
import com.yandex.bank.feature.transactions.impl.data.network.dto.TransactionsListDivkitDataDto
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedFiltersRequest
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedFiltersResponse
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedListRequest
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedListResponse
import com.yandex.bank.sdk.api.BANK_API_URL_SETTING
import com.yandex.bank.sdk.api.bankMoshi
import okio.buffer
import okio.source
import java.net.InetAddress
import java.net.InetSocketAddress

class BankFeedServerStandIn private constructor(private val server: HttpServer) {

    /** The transactions of each agreement, in the order they were added. */
    private val transactions = LinkedHashMap<String, MutableList<TransactionListItemDto>>()

    /** Adds a transaction to [agreementId]'s feed: the server's layout ([cardJson]) and its kind. */
    @Synchronized
    fun addTransaction(agreementId: String, type: String, cardJson: String) {
        transactions.getOrPut(agreementId) { ArrayList() } += TransactionListItemDto(DivDataDto(cardJson, null, null, null), type)
    }

    fun stop() {
        System.clearProperty(BANK_API_URL_SETTING)
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        try {
            when (exchange.requestURI.path) {
                "/v1/screens/transactions_feed" -> {
                    read<TransactionsFeedFiltersRequest>(exchange)
                    // No header, filters or toolbar layouts are kept.
                    send(exchange, TransactionsFeedFiltersResponse(null, null, null))
                }
                "/v1/transactions_feed/list" -> send(exchange, page(read(exchange)))
                else -> exchange.sendResponseHeaders(404, -1)
            }
        } finally {
            exchange.close()
        }
    }

    /** The request's page: [TransactionsFeedListRequest.regularLimit] items from its cursor (the index of the next item). */
    @Synchronized
    private fun page(request: TransactionsFeedListRequest): TransactionsFeedListResponse {
        val all = request.agreementId?.let { transactions[it].orEmpty() } ?: transactions.values.flatten()
        val from = request.cursor?.toInt() ?: 0
        val items = all.drop(from).take(request.regularLimit)
        val next = (from + items.size).takeIf { it < all.size }?.toString()
        return TransactionsFeedListResponse(TransactionsListDivkitDataDto(null, items, next))
    }

    private inline fun <reified T> read(exchange: HttpExchange): T =
        checkNotNull(bankMoshi.adapter(T::class.java).fromJson(exchange.requestBody.source().buffer()))

    private inline fun <reified T> send(exchange: HttpExchange, data: T) {
        val adapter: JsonAdapter<DataWithStatusResponse<T>> =
            bankMoshi.adapter(Types.newParameterizedType(DataWithStatusResponse::class.java, T::class.java))
        val body = adapter.toJson(DataWithStatusResponse(data, null, DataWithStatusResponse.Status.SUCCESS)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    companion object {
        /** Starts on 127.0.0.1 at [port] (0 picks a free one) and points the bank API setting at it. */
        fun start(port: Int): BankFeedServerStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val standIn = BankFeedServerStandIn(server)
            server.createContext("/", standIn::handle)
            server.start()
            System.setProperty(BANK_API_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
            return standIn
        }
    }
}

/*
 * Callback that receives a transfer's final status: success, failure or pending.
 */
package com.yandex.bank.feature.transfer.api

interface TransfersResultReceiver {

    fun onResult(result: Result)

    enum class Result {
        SUCCESS,
        FAIL,
        PENDING
    }
}

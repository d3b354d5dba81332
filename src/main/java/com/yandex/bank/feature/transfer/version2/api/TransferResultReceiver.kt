/*
 * A callback that receives one of three transfer outcomes through onResult.
 */
package com.yandex.bank.feature.transfer.version2.api

interface TransferResultReceiver {

    fun onResult(result: Result)

    enum class Result {
        SUCCESS, FAIL, PENDING
    }
}

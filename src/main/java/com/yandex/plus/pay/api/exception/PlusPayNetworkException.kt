/*
 * Base exception for network failures: it keeps the NetworkError and takes both message and cause
 * from its throwable, so both are null when the error has no throwable.
 */
package com.yandex.plus.pay.api.exception

import com.yandex.plus.home.common.network.NetworkError
import errors.PlusPayException

public open class PlusPayNetworkException(
    public open val resultError: NetworkError
) : PlusPayException(
    resultError.throwable?.message,
    resultError.throwable
)

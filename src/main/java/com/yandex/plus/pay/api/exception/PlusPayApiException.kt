/*
 * Network exception whose resultError is narrowed to NetworkError.ApiError, so callers can read it
 * without casting.
 */
package com.yandex.plus.pay.api.exception

import com.yandex.plus.home.common.network.NetworkError

public class PlusPayApiException(
    override val resultError: NetworkError.ApiError
) : PlusPayNetworkException(resultError)

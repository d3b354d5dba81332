/*
 * Network exception whose resultError is narrowed to NetworkError.UnauthorizedError, so callers
 * can read it without casting.
 */
package com.yandex.plus.pay.api.exception

import com.yandex.plus.home.common.network.NetworkError

public class PlusPayUnauthorizedException(
    override val resultError: NetworkError.UnauthorizedError
) : PlusPayNetworkException(resultError)

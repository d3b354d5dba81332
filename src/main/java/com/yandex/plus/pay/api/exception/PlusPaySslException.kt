/*
 * Network exception whose resultError is narrowed to NetworkError.SslError, so callers can read it
 * without casting.
 */
package com.yandex.plus.pay.api.exception

import com.yandex.plus.home.common.network.NetworkError

public class PlusPaySslException(
    override val resultError: NetworkError.SslError
) : PlusPayNetworkException(resultError)

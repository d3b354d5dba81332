/*
 * Network exception whose resultError is narrowed to NetworkError.ParseError, so callers can read
 * it without casting.
 */
package com.yandex.plus.pay.api.exception

import com.yandex.plus.home.common.network.NetworkError

public class PlusPayParseException(
    override val resultError: NetworkError.ParseError
) : PlusPayNetworkException(resultError)

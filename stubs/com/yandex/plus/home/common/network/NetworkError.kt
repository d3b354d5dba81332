// Stand-in for the Plus SDK's missing network result types: a failed call (NetworkError, with the
// throwable that ended it) and the result of a call (NetworkResponse: the body or the error).
package com.yandex.plus.home.common.network

sealed class NetworkError {
    abstract val throwable: Throwable?

    /** The server answered with an error status. */
    data class ApiError(val code: Int, val message: String?, override val throwable: Throwable?) : NetworkError()

    /** The server asked for sign-in (401/403). */
    data class UnauthorizedError(val code: Int, override val throwable: Throwable?) : NetworkError()

    /** The answer could not be parsed. */
    data class ParseError(override val throwable: Throwable?) : NetworkError()

    /** The TLS handshake failed. */
    data class SslError(override val throwable: Throwable?) : NetworkError()

    /** No connection or a timeout. */
    data class ConnectionError(override val throwable: Throwable?) : NetworkError()
}

sealed class NetworkResponse<out T> {
    data class Success<out T>(val body: T) : NetworkResponse<T>()
    data class Failure(val error: NetworkError) : NetworkResponse<Nothing>()
}

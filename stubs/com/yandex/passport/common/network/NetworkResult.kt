// Stand-in for the sign-in SDK's backend answer (com.yandex.passport.common.network.NetworkResult), missing from
// this checkout: the parsed body of a successful answer, or the parsed error body.
package com.yandex.passport.common.network

sealed class NetworkResult<out T, out E> {
    class Success<T>(val value: T) : NetworkResult<T, Nothing>()

    /** The error body; the SDK's two versions read it as value and as error. */
    class Failure<E>(val value: E) : NetworkResult<Nothing, E>() {
        val error: E get() = value
    }
}

// Stand-in for the sign-in SDK's error body of its newer data layer (com.yandex.passport.common.network.ErrorPayload
// and BackendError), missing from this checkout: the backend answers {"status": "error", "errors": [code, ...]};
// BackendError turns a code into the SDK's exception (an invalid token is the network error, any other an API error).
package com.yandex.passport.common.network

import com.yandex.strannik.internal.k.error.ApiException
import com.yandex.strannik.internal.k.error.ApiNetworkException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object ErrorPayload {
    @Serializable
    class ErrorPayloadDetails(
        @SerialName("errors") val errors: List<String> = emptyList(),
    )
}

object BackendError {
    const val OAUTH_TOKEN_INVALID = "oauth_token.invalid"

    fun exceptionFor(code: String): Exception =
        if (code == OAUTH_TOKEN_INVALID) ApiNetworkException() else ApiException(code)
}

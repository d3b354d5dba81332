// Stand-in for the sign-in SDK's backend error body (com.yandex.passport.common.network.BackendResponse.ErrorResponse,
// imported by the newer requests as common.network.ErrorResponse), missing from this checkout: the backend answers
// {"status": "error", "errors": [code, ...]}.
package com.yandex.passport.common.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface BackendResponse {
    @Serializable
    class ErrorResponse(
        @SerialName("errors") val errors: List<String> = emptyList(),
    ) : BackendResponse
}

typealias ErrorResponse = BackendResponse.ErrorResponse

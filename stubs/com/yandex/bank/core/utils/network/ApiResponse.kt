// Stand-in for the bank SDK's API call result (missing from this checkout; api.ApiResponse,
// network.ApiResponse and response.ApiResponse to its callers): the return type of the bank's
// Retrofit interfaces, either the decoded body or the failure.
package com.yandex.bank.core.utils.network

sealed class ApiResponse<out T> {

    data class Success<T>(val data: T) : ApiResponse<T>()

    data class Error(
        val httpCode: Int?,
        val message: String?,
        val cause: Throwable?
    ) : ApiResponse<Nothing>()
}

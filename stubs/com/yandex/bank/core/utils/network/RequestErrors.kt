// Stand-in for the bank SDK's HTTP request errors (missing from this checkout;
// httpclient.HttpStatusException and requests.RequestError to their callers): a call that got an
// HTTP error status, alone or wrapped as a request error.
package com.yandex.bank.core.utils.network

import java.io.IOException
import okhttp3.Response

class HttpStatusException(val response: Response) : IOException("HTTP ${response.code}")

sealed class RequestError(message: String?, cause: Throwable?) : Exception(message, cause) {

    class Http(val failure: HttpStatusException) : RequestError(failure.message, failure)
}

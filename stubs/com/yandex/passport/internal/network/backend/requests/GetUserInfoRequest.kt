// Stand-in for the sign-in SDK's account info request (com.yandex.passport.internal.network.backend.requests.
// GetUserInfoRequest), missing from this checkout: reads the account's short info with its master token; the
// answer's body, ETag and read time are kept with it (ResponseEtagUpdater) and it becomes the SDK's user info.
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendResponse.ErrorResponse
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.common.network.ResponseReader
import com.yandex.passport.common.network.SerializerPair
import com.yandex.passport.common.time.Clock
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.RequestCreator
import com.yandex.passport.internal.network.backend.BackendParser
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResponseTransformer
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.throwBackendError
import com.yandex.passport.internal.report.reporters.BackendReporter
import com.yandex.strannik.internal.UserInfo2
import kotlinx.serialization.Serializable
import okhttp3.Request
import org.json.JSONObject

class GetUserInfoRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: ResponseTransformer,
    resultTransformer: ResultTransformer,
    override val requestFactory: RequestFactory,
) : BackendRequest<GetUserInfoRequest.Params, GetUserInfoRequest.Response, ErrorResponse, GetUserInfoRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {
    data class Params(val environment: Environment, val masterTokenValue: String)

    class RequestFactory(
        private val requestCreator: RequestCreator,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            val request = RequestBuilder(requestCreator.getBackendUrls(params.environment).baseUrl)
            request.setPath("/1/standin/account_info/")
            request.addHeader("Authorization", "OAuth ${params.masterTokenValue}")
            commonBackendQuery.query(request)
            return request.build()
        }
    }

    /** The answer: its body, its ETag and when it was read are set after parsing (ResponseEtagUpdater). */
    @Serializable
    data class Response(
        val body: String = "",
        val eTag: String? = null,
        val retrievalTime: Long = 0L,
        val uid: Long,
    )

    class ResponseTransformer(val clock: Clock) : BackendResponseTransformer<Response, ErrorResponse> {
        override fun transform(response: okhttp3.Response): NetworkResult<Response, ErrorResponse> {
            val body = ResponseReader.read(response)
            return when (val result = BackendParser.getInstance().parse(SerializerPair(Response.serializer(), ErrorResponse.serializer()), body)) {
                is NetworkResult.Success -> NetworkResult.Success(ResponseEtagUpdater(body, response, this)(result.value))
                is NetworkResult.Failure -> result
            }
        }
    }

    class ResultTransformer : BackendResultTransformer<Params, Response, ErrorResponse, Result> {
        override fun transform(params: Params, result: NetworkResult<Response, ErrorResponse>): Result = when (result) {
            is NetworkResult.Success -> {
                val response = result.value
                Result(UserInfo2.UserInfoFactory.fromJson(JSONObject(response.body), response.body, (response.retrievalTime / 1000).toInt(), response.eTag))
            }
            is NetworkResult.Failure -> {
                val errors = result.error.errors
                throwBackendError(errors.firstOrNull() ?: error("Internal error: Can't throw exception for error list $errors"))
            }
        }
    }

    data class Result(val userInfo: UserInfo2)
}

// Stand-in for the sign-in SDK's request of an account's family children (com.yandex.passport.internal.network.
// backend.requests.GetChildrenInfoRequest), missing from this checkout; the newer data layer's copy of this request
// (com.yandex.passport.data.network.GetChildrenInfoRequest) holds the child's fields (Member), which the answer is
// read into. Reads the children with the account's master token from the sign-in server; the server stand-in keeps
// no families, so it answers that it does not know the method and the request fails with that backend error.
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendResponse.ErrorResponse
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.common.network.ResponseReader
import com.yandex.passport.common.network.SerializerPair
import com.yandex.passport.data.network.GetChildrenInfoRequest.Member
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
import kotlinx.serialization.Serializable
import okhttp3.Request

class GetChildrenInfoRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: ResponseTransformer,
    resultTransformer: ResultTransformer,
    override val requestFactory: RequestFactory,
) : BackendRequest<GetChildrenInfoRequest.Params, GetChildrenInfoRequest.Response, ErrorResponse, List<Member>>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {
    data class Params(val environment: Environment, val masterTokenValue: String)

    /** The request run once with the given params (the continuation's form of performRequest). */
    suspend fun runRequest(params: Params): Result<List<Member>> = performRequest(params)

    class RequestFactory(
        private val requestCreator: RequestCreator,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            val request = RequestBuilder(requestCreator.getBackendUrls(params.environment).baseUrl)
            request.setPath("/1/standin/children_info/")
            request.addHeader("Authorization", "OAuth ${params.masterTokenValue}")
            commonBackendQuery.query(request)
            return request.build()
        }
    }

    @Serializable
    data class Response(val children: List<Member> = emptyList())

    class ResponseTransformer : BackendResponseTransformer<Response, ErrorResponse> {
        override fun transform(response: okhttp3.Response): NetworkResult<Response, ErrorResponse> =
            BackendParser.getInstance().parse(SerializerPair(Response.serializer(), ErrorResponse.serializer()), ResponseReader.read(response))
    }

    class ResultTransformer : BackendResultTransformer<Params, Response, ErrorResponse, List<Member>> {
        override fun transform(params: Params, result: NetworkResult<Response, ErrorResponse>): List<Member> = when (result) {
            is NetworkResult.Success -> result.value.children
            is NetworkResult.Failure -> {
                val errors = result.error.errors
                throwBackendError(errors.firstOrNull() ?: error("Internal error: Can't throw exception for error list $errors"))
            }
        }
    }
}

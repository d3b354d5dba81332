/*
 * Sends a commit_magic request for a track and turns the backend reply into a Parcelable result
 * whose state tells whether the OTP authorization has finished. RequestFactory builds the HTTP
 * request, Response's serializer parses the body, and ResultTransformer maps the network result;
 * all three are handed to BaseBackendRequest. A failed reply is never returned as a value: the
 * transformer throws instead.
 */
package com.yandex.passport.data.network

import android.os.Parcelable
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.ErrorPayload
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.models.Environment
import com.yandex.passport.data.network.core.BackendReporter
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.BackendResultTransformer
import com.yandex.passport.data.network.core.BackendSerializers
import com.yandex.passport.data.network.core.BaseBackendRequest
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestCreator
import com.yandex.passport.data.network.core.throwException
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

internal class GetTrackFromMagicRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BaseBackendRequest<GetTrackFromMagicRequest.Params, GetTrackFromMagicRequest.Response, ErrorPayload.ErrorPayloadDetails, GetTrackFromMagicRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendSerializers.SerializerFactory.forResponse(Response.serializer()),
    resultTransformer
) {
    override fun getRequestFactory(): RequestFactory = requestFactory

    class RequestFactory(
        private val requestCreator: RequestCreator,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {
        /**
         * Resolves the backend URL for the params' environment, then adds the fixed path, the
         * client headers, and the track and CSRF values as params.
         */
        override suspend fun createRequest(params: Params): Request {
            val backendUrl = requestCreator.resolveUrl(params.environment, 0L)
            return RequestBuilder(backendUrl.url, null).apply {
                path("/2/bundle/auth/password/commit_magic")
                header("Ya-Client-Host", "passport.yandex.ru")
                header("Ya-Client-Cookie", "")
                param("track_id", params.trackId)
                param("csrf_token", params.crsfToken)
                // The shared common parameters go onto the same builder, after the
                // request-specific ones.
                commonBackendQuery.addParams(this)
            }.build()
        }
    }

    class ResultTransformer : BackendResultTransformer<Params, Response, ErrorPayload.ErrorPayloadDetails, Result> {
        override fun transform(
            params: Params,
            result: NetworkResult<Response, ErrorPayload.ErrorPayloadDetails>
        ): Result {
            // The returned trackId comes from params, not from the response body. The state string
            // is mapped: "otp_auth_finished" gives Ready, "otp_auth_not_ready" gives NotReady, and
            // any other value such as "foo" is kept as UnknownState("foo") rather than failing.
            return when (result) {
                is NetworkResult.Success -> Result(
                    trackId = params.trackId,
                    state = when (val state = result.value.state) {
                        "otp_auth_finished" -> State.Ready
                        "otp_auth_not_ready" -> State.NotReady
                        else -> State.UnknownState(state)
                    }
                )

                is NetworkResult.Failure -> {
                    val errors = result.error.errors
                    // Each backend error goes to throwException in turn, so the first error it
                    // turns into an exception is the one the caller sees.
                    for (error in errors) {
                        BackendError.throwException(error)
                    }
                    // Reached only if the error list is empty or no error was turned into an
                    // exception, so a Failure never yields a Result.
                    throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
                }
            }
        }
    }

    /**
     * environment selects the backend URL; trackId and crsfToken are sent as request params.
     */
    data class Params(val environment: Environment, val trackId: String, val crsfToken: String)

    /**
     * Body of a successful reply, with track_id mapped to trackId; only state is read by
     * ResultTransformer.
     */
    @Serializable
    data class Response(
        val status: String,
        @SerialName("track_id")
        val trackId: String,
        val state: String
    )

    @Parcelize
    data class Result(
        val trackId: String,
        val state: State,
    ) : Parcelable

    /**
     * UnknownState keeps the raw backend string so that new states survive parceling.
     */
    @Parcelize
    sealed class State : Parcelable {
        @Parcelize
        object NotReady : State()

        @Parcelize
        object Ready : State()

        @Parcelize
        data class UnknownState(val state: String) : State()
    }
}

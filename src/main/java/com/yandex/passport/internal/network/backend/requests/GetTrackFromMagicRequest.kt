/*
 * Sends a form POST to the commit_magic path for a track and turns the reply's state string into a
 * parcelable Result. The BackendRequest base receives the pieces. RequestFactory turns Params into
 * the HTTP request. Response's serializer parses the body. ResultTransformer maps the network
 * result to a Result or throws.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcelable
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendResponse.ErrorResponse
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.PostRequestBuilder
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.RequestCreator
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResponseTransformer
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.throwBackendError
import com.yandex.passport.internal.report.reporters.BackendReporter
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * The base class is given a response transformer built from Response's serializer plus the
 * ResultTransformer, and the overridden requestFactory supplies request construction from Params.
 */
class GetTrackFromMagicRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: ResultTransformer,
    override val requestFactory: RequestFactory
) : BackendRequest<GetTrackFromMagicRequest.Params, GetTrackFromMagicRequest.Response, ErrorResponse, GetTrackFromMagicRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendResponseTransformer.create(GetTrackFromMagicRequest.Response.serializer()),
    resultTransformer
) {
    /**
     * Inputs for one call: environment picks the base URL, while trackId and crsfToken become the
     * track_id and csrf_token form fields.
     */
    data class Params(
        val environment: Environment,
        val trackId: String,
        val crsfToken: String
    )

    class RequestFactory(
        private val requestCreator: RequestCreator,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        /**
         * Resolves the base URL for params.environment, sets the path and two client headers, adds
         * the two form fields, and then lets commonBackendQuery add its shared parameters before
         * the request is built.
         */
        override suspend fun createRequest(params: Params): Request {
            val baseUrl = requestCreator.create(params.environment).baseUrl
            val builder = PostRequestBuilder(baseUrl, null)
            builder.setPath("/2/bundle/auth/password/commit_magic")
            builder.addHeader("Ya-Client-Host", "accounts.example")
            builder.addHeader("Ya-Client-Cookie", "")
            builder.addFormParam("track_id", params.trackId)
            builder.addFormParam("csrf_token", params.crsfToken)
            commonBackendQuery.applyTo(builder)
            return builder.build()
        }
    }

    /**
     * A Success always becomes a Result, while a Failure never returns and always ends in an
     * exception.
     */
    class ResultTransformer : BackendResultTransformer<Params, Response, ErrorResponse, Result> {
        override fun transform(
            params: Params,
            result: NetworkResult<Response, ErrorResponse>
        ): Result = when (result) {
            is NetworkResult.Success -> Result(
                params.trackId,
                // Backend state strings other than the two known ones are kept as they are
                when (result.value.state) {
                    "otp_auth_not_ready" -> State.NotReady
                    "otp_auth_finished" -> State.Ready
                    else -> State.UnknownState(result.value.state)
                }
            )

            is NetworkResult.Failure -> {
                // Only the first backend error is rethrown; if the error list is empty, error()
                // throws IllegalStateException instead.
                val errors = result.error.errors
                val firstError = errors.firstOrNull()
                    ?: error("Internal error: Can't throw exception for error list $errors")
                throwBackendError(firstError)
            }
        }
    }

    /**
     * Parcelable so that a Result holding it can be parcelled. An unrecognised reply state such as
     * "foo" becomes UnknownState("foo").
     */
    sealed class State : Parcelable {
        @Parcelize
        object NotReady : State()

        @Parcelize
        object Ready : State()

        @Parcelize
        data class UnknownState(
            val state: String
        ) : State()
    }

    /**
     * trackId is copied from Params, not from Response.trackId.
     */
    @Parcelize
    data class Result(
        val trackId: String,
        val state: State
    ) : Parcelable

    /**
     * status and trackId are deserialized, but ResultTransformer reads only state.
     */
    @Serializable
    data class Response(
        @SerialName("status") val status: String,
        @SerialName("track_id") val trackId: String,
        @SerialName("state") val state: String
    )
}

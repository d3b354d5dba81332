// Stand-in for the sign-in SDK's backend request framework of its newer data layer (com.yandex.passport.data.network.
// core), missing from this checkout. It is the framework of com.yandex.passport.internal.network.backend (stand-ins
// too) under the names this layer uses: the request factory, result transformer, reporter, address resolver and
// common query are the same classes; BaseNetworkRequest reads its answer straight into the result, and
// BaseBackendRequest reads it into the response or the error body with the request's serializer pair.
package com.yandex.passport.data.network.core

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendResponse
import com.yandex.passport.common.network.ErrorPayload
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.ResponseReader
import com.yandex.passport.common.network.SerializerPair
import com.yandex.passport.internal.network.backend.BackendParser
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendResponseTransformer
import com.yandex.passport.internal.network.backend.runBackendRequest
import kotlinx.serialization.KSerializer

typealias BackendRequestFactory<P> = com.yandex.passport.internal.network.backend.BackendRequestFactory<P>
typealias BackendResultTransformer<P, T, E, R> = com.yandex.passport.internal.network.backend.BackendResultTransformer<P, T, E, R>
typealias BackendReporter = com.yandex.passport.internal.report.reporters.BackendReporter
typealias RequestCreator = com.yandex.passport.internal.network.RequestCreator
typealias CommonBackendQuery = com.yandex.passport.internal.network.CommonBackendQuery

/** Throws the exception for a backend error code. */
fun BackendError.throwException(error: String): Nothing = throw exceptionFor(error)

object BackendSerializers {
    object SerializerFactory {
        fun <T> forResponse(serializer: KSerializer<T>): SerializerPair<T, ErrorPayload.ErrorPayloadDetails> =
            SerializerPair(serializer, ErrorPayload.ErrorPayloadDetails.serializer())
    }
}

abstract class BaseNetworkRequest<P, R>(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: BackendReporter,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    serializer: KSerializer<R>,
) : BackendRequest<P, R, BackendResponse.ErrorResponse, R>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    BackendResponseTransformer.create(serializer),
    object : BackendResultTransformer<P, R, BackendResponse.ErrorResponse, R> {
        override fun transform(params: P, result: NetworkResult<R, BackendResponse.ErrorResponse>): R = when (result) {
            is NetworkResult.Success -> result.value
            is NetworkResult.Failure -> {
                val errors = result.error.errors
                BackendError.throwException(errors.firstOrNull() ?: error("Internal error: Can't throw exception for error list $errors"))
            }
        }
    }
)

abstract class BaseBackendRequest<P, T, E, R>(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val backendReporter: BackendReporter,
    private val okHttpRequestUseCase: OkHttpRequestUseCase,
    private val serializers: SerializerPair<T, E>,
    private val resultTransformer: BackendResultTransformer<P, T, E, R>,
) {
    abstract fun getRequestFactory(): BackendRequestFactory<P>

    suspend fun performRequest(params: P): Result<R> = runBackendRequest(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        getRequestFactory(),
        { response -> BackendParser.getInstance().parse(serializers, ResponseReader.read(response)) },
        resultTransformer,
        params
    )
}

// Stand-in for the base of the sign-in SDK's backend requests (com.yandex.passport.internal.network.backend.
// BackendRequest), missing from this checkout: makes the request from the params, runs it on the io dispatcher,
// reads the answer and turns it into the result; a failure is reported and handed back in the Result.
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.report.reporters.BackendReporter
import kotlinx.coroutines.withContext

abstract class BackendRequest<P, T, E, R>(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val backendReporter: BackendReporter,
    private val okHttpRequestUseCase: OkHttpRequestUseCase,
    private val responseTransformer: BackendResponseTransformer<T, E>,
    private val resultTransformer: BackendResultTransformer<P, T, E, R>,
) {
    abstract val requestFactory: BackendRequestFactory<P>

    suspend fun performRequest(params: P): Result<R> = runBackendRequest(
        coroutineDispatchers, backendReporter, okHttpRequestUseCase, requestFactory, responseTransformer, resultTransformer, params
    )
}

/** Makes the request, runs it on the io dispatcher and turns its answer into the result; a failure is reported. */
suspend fun <P, T, E, R> runBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: BackendReporter,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    requestFactory: BackendRequestFactory<P>,
    responseTransformer: BackendResponseTransformer<T, E>,
    resultTransformer: BackendResultTransformer<P, T, E, R>,
    params: P,
): Result<R> = withContext(coroutineDispatchers.io) {
    val request = requestFactory.createRequest(params)
    runCatching {
        okHttpRequestUseCase.execute(request).use { response ->
            resultTransformer.transform(params, responseTransformer.transform(response))
        }
    }.onFailure { backendReporter.reportRequestFailed(request.url.encodedPath, it) }
}

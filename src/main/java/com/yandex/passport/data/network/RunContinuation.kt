/*
 * Suspending function object that ignores the given coroutine scope and returns whatever
 * request.performRequest yields for the stored user-info request factory.
 */
package com.yandex.passport.data.network

import kotlinx.coroutines.CoroutineScope

internal class RunContinuation(
    private val request: GetUserInfoRequest,
    private val requestFactory: GetUserInfoRequest.UserInfoRequestFactory,
) : suspend (CoroutineScope) -> Result<GetUserInfoRequest.UserInfoResult> {

    override suspend operator fun invoke(
        scope: CoroutineScope
    ): Result<GetUserInfoRequest.UserInfoResult> {
        return request.performRequest(requestFactory)
    }
}

/*
 * Binds a GetUserInfoRequest to its params so that invoking it later runs performRequest and
 * returns its Result.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.coroutines.CoroutineScope

class UserInfoFetchContinuation(
    private val request: GetUserInfoRequest,
    private val params: GetUserInfoRequest.Params
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<GetUserInfoRequest.Result> {
        return request.performRequest(params)
    }
}

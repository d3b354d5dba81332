/*
 * Holds a GetChildrenInfoRequest with fixed params; invoking it runs the request, ignoring the
 * scope.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.coroutines.CoroutineScope

internal class ChildrenInfoRunContinuation(
    val request: GetChildrenInfoRequest,
    val params: GetChildrenInfoRequest.Params
) {
    suspend operator fun invoke(scope: CoroutineScope) = request.runRequest(params)
}

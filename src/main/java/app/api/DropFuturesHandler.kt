/*
 * Finishes a drop-futures request: a set flag logs out, and otherwise the value is read as an
 * ApiResult and routed by its success.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class DropFuturesHandler(
    private val wrapper: (app.api.DropFuturesCallbacks),
    private val state: (app.api.RequestState<*>)
) {
    fun invokeSuspend() {
        if (state.flag) {
            DriveSdkConfig.logout()
        } else {
            // Any non-null value that is not an ApiResult makes this cast throw.
            val result = state.value as ApiResult<*>?
            if(result != null && result.success) {
                // On success, the callback receives the refetched current session, not this
                // result.
                CoreService.instance.fetchCurrentSession(completion = wrapper.callback)
            } else if (result != null) {
                // The failure is rebuilt with the same error and code.
                wrapper.callback(ApiResult.factory.failure<Any>(result.error, result.code))
            } else {
                wrapper.callback(null)
            }
        }
    }
}

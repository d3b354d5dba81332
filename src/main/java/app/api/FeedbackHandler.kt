/*
 * Passes a feedback request's value to the callback, unless the state flag is set, which logs out
 * instead.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class FeedbackHandler(
    private val wrapper: (app.api.FeedbackCallbacks),
    private val state: (app.api.RequestState<*>)
) {
    fun invokeSuspend() {
        if(state.flag) {
            DriveSdkConfig.logout()
        } else {
            wrapper.callback(state.value)
        }
    }
}

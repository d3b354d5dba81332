/*
 * Completes a post-code job: logs out through DriveSdkConfig when the state flag is set, else
 * calls the job's callback with the value.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class PostCodeHandler(
    private val wrapper: (app.api.CoreService.PostCodeJob),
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

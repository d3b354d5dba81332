/*
 * Completes a walk job: a set state flag logs out, otherwise the job's callback receives the
 * value.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class WalkHandler(private val wrapper: (app.api.CoreService.WalkJob), private val state: (app.api.RequestState<*>)) {
    fun invokeSuspend() {
        if(state.flag) {
            DriveSdkConfig.logout()
        } else {
            wrapper.callback(state.value)
        }
    }
}

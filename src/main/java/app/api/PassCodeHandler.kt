/*
 * With the flag clear, the state's value always goes to the request's onFailure; a set flag logs
 * out instead.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class PassCodeHandler(
    private val request: (app.api.PassCodeRequest),
    private val state: (app.api.RequestState<*>)
) {
    fun invokeSuspend() {

        if(state.flag) {
            DriveSdkConfig.logout()
        } else {
            request.onFailure(state.value)
        }
    }
}

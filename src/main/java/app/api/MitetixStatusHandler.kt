/*
 * Hands a status request's state value to its callback, or logs out through DriveSdkConfig when
 * the flag is set.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class MitetixStatusHandler(
    private val wrapper: (app.api.MitetixStatusCallbacks),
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

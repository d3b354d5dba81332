/*
 * Delivers a settings update's outcome: logout through DriveSdkConfig when the state flag is set,
 * else the value goes to the callback.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class UpdateSettingsResultHandler(
        private val wrapper: (app.api.UpdateSettingsCallbacks),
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

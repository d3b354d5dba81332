/*
 * Logs out through DriveSdkConfig for an unauthorized Tagged result; otherwise the callback
 * receives the result's value.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class RadarAreaDispatch(
    private val callback: (Any?) -> Unit,
    private val x: Tagged
) {
    fun run() {
        if (x.isUnAuthorized) {
            DriveSdkConfig.logout()
        } else {
            callback(x.value)
        }
    }
}

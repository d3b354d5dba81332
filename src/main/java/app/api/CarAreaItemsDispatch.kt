/*
 * Passes the Tagged value to the callback unless the result is flagged unauthorized, in which case
 * DriveSdkConfig logs out instead.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class CarAreaItemsDispatch(private val x: Tagged, private val callback: (Any?) -> Unit){
    fun run() {
        if(x.isUnAuthorized) {
            DriveSdkConfig.logout()
        }
        else {
            callback(x.value)
        }
    }
}

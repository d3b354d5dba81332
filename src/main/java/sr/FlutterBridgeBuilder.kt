package sr

import Ir.NavigationHelper
import android.app.Activity
import gr.FlutterHandle
import rr.FlutterBridge

/** Joins a bridge to its activity's navigation; the handle it builds takes the join back. */
class FlutterBridgeBuilder private constructor(
    private val bridge: FlutterBridge,
    private val navigationHelper: NavigationHelper,
) {
    fun build(): FlutterHandle {
        bridge.navigator = navigationHelper
        return FlutterHandle.of {
            if (bridge.navigator === navigationHelper) {
                bridge.navigator = null
            }
        }
    }

    companion object {
        fun create(activity: Activity, bridge: FlutterBridge, navigationHelper: NavigationHelper): FlutterBridgeBuilder =
            FlutterBridgeBuilder(bridge, navigationHelper)
    }
}

package ar

import android.content.Context
import app.AppEnvironment
import app.internet.UserPreferences
import org.json.JSONObject
import rr.FlutterBridge

/**
 * Sends its values to the Flutter side while attached to a bridge: once on attach, and again on each update.
 */
class BridgeValueProvider(private val type: String, private val values: () -> JSONObject) {
    @Volatile
    private var bridge: FlutterBridge? = null

    fun attach(bridge: FlutterBridge) {
        this.bridge = bridge
        bridge.send(type, values())
    }

    fun update() {
        bridge?.send(type, values())
    }

    fun detach() {
        bridge = null
    }
}

/** The newer version's components that the launcher hands to Flutter: the app's config and its session. */
class AppComponents private constructor() {

    val configProvider = BridgeValueProvider("config") {
        JSONObject().put("environment", AppEnvironment.type.name)
    }

    val sessionProvider = BridgeValueProvider("session") {
        JSONObject().put("push_token", UserPreferences.pushToken ?: JSONObject.NULL)
    }

    companion object {
        private val instance = AppComponents()

        fun of(context: Context): AppComponents = instance
    }
}

package rr

import android.net.Uri
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/**
 * The host's messages to the Flutter side, on one channel of the engine's Dart executor: each is a JSON object with
 * its "type" and "data". Nothing is sent after dispose.
 */
class FlutterBridge(private val executor: DartExecutor) {

    class Event private constructor(val name: String) {
        companion object {
            fun create(name: String): Event = Event(name)
        }
    }

    @Volatile
    private var disposed = false

    /** Where Flutter's navigation requests go while the bridge is built (FlutterBridgeBuilder). */
    @Volatile
    var navigator: Ir.NavigationHelper? = null

    fun sendPayload(payload: JSONObject) = send("payload", payload)

    fun sendUri(uri: Uri) = send("uri", uri.toString())

    fun sendEvent(event: Event) = send("event", event.name)

    fun sendLocation(location: JSONObject) = send("location", location)

    fun send(type: String, data: Any) {
        if (disposed) return
        val message = JSONObject().put("type", type).put("data", data).toString()
        executor.send(CHANNEL, ByteBuffer.wrap(message.toByteArray(StandardCharsets.UTF_8)))
    }

    fun dispose() {
        disposed = true
        navigator = null
    }

    companion object {
        const val CHANNEL = "drive/host"
    }
}

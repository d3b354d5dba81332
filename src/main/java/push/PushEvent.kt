package push

import org.json.JSONException
import org.json.JSONObject

/** A push's event: its "details" JSON, handed to the screens that listen to pushes. */
class PushEvent(private val payload: JSONObject) {
    fun payload(): JSONObject = payload
}

object PushEventParser {
    /** The event of a push's details; null when they are not a JSON object. */
    fun parse(details: String): PushEvent? = try {
        PushEvent(JSONObject(details))
    } catch (e: JSONException) {
        null
    }
}

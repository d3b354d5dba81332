package lr

import android.content.Intent
import org.json.JSONException
import org.json.JSONObject

/** The push payload an intent carries: the "details" JSON its notification put in the extras. */
object IntentParser {
    fun parse(intent: Intent): JSONObject? {
        val details = intent.getStringExtra("details") ?: return null
        return try {
            JSONObject(details)
        } catch (e: JSONException) {
            null
        }
    }
}

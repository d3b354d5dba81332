package lr

import android.os.Bundle
import android.util.Log

/** Logs the extras an intent brought to the activity. */
class IntentLogger {
    fun log(extras: Bundle?) {
        if (extras == null) return
        for (key in extras.keySet()) {
            Log.d("Container", "intent extra $key=${extras.get(key)}")
        }
    }
}

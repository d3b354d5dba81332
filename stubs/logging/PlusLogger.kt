// Stand-in for the Plus Home SDK's missing logger (imported as logging.PlusLogger / PlusLogTag): errors go to the
// Android log under the tag's name.
package logging

import android.util.Log

enum class PlusLogTag {
    SDK,
}

object PlusLogger {
    fun logError(tag: PlusLogTag, message: String, error: Throwable? = null) {
        Log.e(tag.name, message, error)
    }
}

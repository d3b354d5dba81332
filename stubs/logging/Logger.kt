// Stand-in for the Plus Home SDK's missing logger (imported by its Java files as logging.Logger / LogTag): writes
// the line, and the error if any, to the Android log under the tag's name.
package logging

import android.util.Log

enum class LogTag {
    SDK,
}

object Logger {
    @JvmStatic
    fun log(tag: LogTag, message: String, error: Throwable?) {
        Log.d(tag.name, message, error)
    }
}

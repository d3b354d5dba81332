// Stand-in for the Plus Pay SDK's missing logger (imported by its files as logging.Logger): writes to
// the Android log and keeps the lines in memory.
package logging

import android.util.Log

open class PlusSdkLogger {
    private val lines = mutableListOf<String>()

    @Synchronized
    open fun log(tag: String, message: String) {
        lines += "$tag: $message"
        Log.d(tag, message)
    }

    fun log(tag: tags.LogTags, message: String) {
        log(tag.defaultTag(), message)
    }

    @Synchronized
    open fun error(tag: String, message: String, error: Throwable? = null) {
        lines += "$tag: $message ${error ?: ""}"
        Log.e(tag, message, error)
    }

    @Synchronized
    fun lines(): List<String> = lines.toList()
}

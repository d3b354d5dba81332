/*
 * Handler on handlerLooper that runs each message's obj, which must be a no-argument lambda.
 */
package app.core.ui

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class CallbackMessageHandler(mainLooper: Looper, handlerLooper: Looper) : Handler(handlerLooper) {
    override fun handleMessage(msg: Message) {
        @Suppress("UNCHECKED_CAST")
        (msg.obj as () -> Unit).invoke()
    }
}

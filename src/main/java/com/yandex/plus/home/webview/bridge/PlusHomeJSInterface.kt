/*
 * Exposes a JavaScript-callable object under a fixed global name and passes each raw JSON string
 * to a listener. Replies go back to the page as a script string.
 */
package com.yandex.plus.home.webview.bridge

import android.webkit.JavascriptInterface
import jsbridge.JsInterface

internal class PlusHomeJSInterface(private val messagesListener: MessagesListener) : JsInterface {

    interface MessagesListener {
        public fun onMessageReceived(jsonMessage: String)
    }

    override val name: String get() = "__plusSDKMobileCompat"

    /**
     * Without this annotation, WebView does not let page scripts call the method.
     */
    @JavascriptInterface
    public fun onMessage(jsonMessage: String) {
        messagesListener.onMessageReceived(jsonMessage)
    }

    companion object {
        public fun buildResponseScript(eventJsonString: String): String {
            // The JSON is inserted unchanged as the call's argument, so it must be a valid
            // JavaScript expression.
            return String.format("__homeApp.response(%s)", eventJsonString)
        }
    }
}

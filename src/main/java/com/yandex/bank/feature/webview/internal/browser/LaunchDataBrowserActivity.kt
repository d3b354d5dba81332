/*
 * Forwards the data URI of its own launching intent to LaunchBrowserActivity as a "uri" extra,
 * then finishes. It calls clearPending first so a pending cancel cannot run before the forwarded
 * intent arrives.
 */
package com.yandex.bank.feature.webview.internal.browser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yandex.bank.feature.webview.internal.utils.startBrowserIntent

class LaunchDataBrowserActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchBrowserActivity.clearPending()
        super.onCreate(savedInstanceState)
        val intent = Intent(this, LaunchBrowserActivity::class.java)
        intent.putExtra("uri", this.intent.data)
        startBrowserIntent(this, intent)
        finish()
    }
}

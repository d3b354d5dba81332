/*
 * Adds web view screen settings as query parameters to a Uri.Builder. The instance acts as a
 * function, so it can be passed wherever a builder callback is expected.
 */
package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import com.yandex.bank.feature.webview.api.WebViewScreenParams

internal class WebViewOpenScreen(
    private val url: String,
    private val openKeyboard: Boolean,
    private val fitWindowTop: Boolean?,
    private val auth: WebViewScreenParams.Auth,
) : (Uri.Builder) -> Unit {

    override fun invoke(builder: Uri.Builder) {
        with(builder) {
            appendQueryParameter("url", url)
            appendQueryParameter("open_keyboard", openKeyboard.toString())
            // Booleans are written as "true" or "false". When fitWindowTop is null, the parameter
            // is left out entirely.
            fitWindowTop?.let { appendQueryParameter("fit_window_top", it.toString()) }
            appendQueryParameter("auth", auth.authLevel)
        }
    }
}

// Stand-in for the bank SDK's browser launch helper (missing from this checkout;
// utils.startBrowserIntent to LaunchDataBrowserActivity): starts the activity that opens a URI in
// the browser, from any context.
package com.yandex.bank.feature.webview.internal.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

fun startBrowserIntent(context: Context, intent: Intent) {
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

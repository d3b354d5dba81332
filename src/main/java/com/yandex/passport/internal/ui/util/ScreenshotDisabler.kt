/*
 * Sets or clears FLAG_SECURE on the host activity's window from a global layout listener on the
 * given EditText, so the choice is re-checked on every layout pass. As a lifecycle observer it
 * attaches the listener on ON_CREATE; on ON_DESTROY it detaches it and clears the flag.
 */
package com.yandex.passport.internal.ui.util

import android.app.Activity
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class ScreenshotDisabler(private val editText: EditText) : LifecycleObserver {
    /**
     * Returns null when the EditText's context is not an Activity, and then no window flag is ever
     * changed.
     */
    private fun getWindow(): Window? = (editText.context as? Activity)?.window

    // Screenshots are blocked while the text is shown in plain form (no transformation method).
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val isShowPasswordChecked = editText.transformationMethod != null
        // With FLAG_SECURE as the mask, only that bit changes and all other window flags stay as
        // they were.
        getWindow()?.setFlags(
            if (isShowPasswordChecked) 0 else LayoutParams.FLAG_SECURE,
            LayoutParams.FLAG_SECURE
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        editText.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        editText.viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener)
        getWindow()?.setFlags(0, LayoutParams.FLAG_SECURE)
    }
}

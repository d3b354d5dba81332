/*
 * Reports soft-keyboard state changes to the callback only while the activity is resumed. The init
 * block registers with the lifecycle, so resume adds a global layout listener and pause removes
 * it. Each layout pass resolves the current state and forwards it only when it differs from the
 * last state delivered.
 */
package com.yandex.bank.core.utils.ime

import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventManager(
    private val activity: FragmentActivity,
    private val callback: KeyboardEventCallback
) : LifecycleObserver {

    /**
     * Last state sent to the callback; null means nothing has been delivered since the last pause.
     */
    private var state: KeyboardEventCallback.KeyboardState? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The result is compared by inequality, so repeated layout passes with an unchanged state
        // produce no callback.
        KeyboardStateResolver.resolve(activity)
            .takeIf { it != state }
            ?.let {
                callback.onStateChanged(it)
                // Stored after the callback runs, so the next comparison is made against the state
                // just delivered.
                state = it
            }
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        startListening()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        stopListening()
        // Clearing the state means the first resolution after the next resume is always delivered,
        // even if it equals the state before the pause.
        state = null
    }

    fun startListening() {
        activity.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        // Runs the listener once right away, so the current state is reported without waiting for
        // the next layout pass.
        layoutListener.onGlobalLayout()
    }

    fun stopListening() {
        activity.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

}

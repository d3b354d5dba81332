/*
 * Calls onDestroyCallback only on ON_DESTROY. Reading the unassigned lateinit callback at that
 * point throws UninitializedPropertyAccessException.
 */
package com.yandex.passport.common.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnDestroyObserver : LifecycleEventObserver {
    lateinit var onDestroyCallback: () -> Unit

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroyCallback()
        }
    }
}

/*
 * Runs onDestroyCallback when the observed owner reports ON_DESTROY and ignores all other events.
 * The callback must be assigned before that event, or lateinit access throws.
 */
package com.yandex.passport.common.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDestroyObserver : LifecycleEventObserver {
    lateinit var onDestroyCallback: () -> Unit

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroyCallback()
        }
    }
}

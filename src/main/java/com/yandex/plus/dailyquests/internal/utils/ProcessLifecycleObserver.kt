package com.yandex.plus.dailyquests.internal.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation as o_2

internal class ProcessLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Both properties must be set before this observer is registered, or onStart throws on the
     * unset one.
     */
    lateinit var continuation: o_2<Unit>

    lateinit var lifecycle: Lifecycle

    // Unsubscribes and resumes the waiting coroutine once the app comes to the foreground.
    override fun onStart(owner: LifecycleOwner) {
        // Removed first so that later starts never call resume a second time.
        lifecycle.removeObserver(this)
        // Skipped when the waiter is no longer active, such as after cancellation.
        continuation.takeIf { it.isActive }?.resume(Unit)
    }
}

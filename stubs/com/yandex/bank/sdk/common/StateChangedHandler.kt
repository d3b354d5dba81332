// Stand-in for the bank SDK's host-state contract (missing from this checkout;
// statehandler.StateChangedHandler to its callers): follows the host's lifecycle events and whether
// the SDK's own screen is on screen.
package com.yandex.bank.sdk.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow

interface StateChangedHandler : DefaultLifecycleObserver {

    /** True while the SDK's screen is resumed. */
    val visibleState: MutableStateFlow<Boolean>

    /** Receives the host's lifecycle events. */
    fun handleLifecycleEvent(event: Lifecycle.Event)
}

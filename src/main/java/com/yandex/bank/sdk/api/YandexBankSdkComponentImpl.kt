/*
 * Builds the inner component from the dependencies and the same state handler it is given, and as
 * a lifecycle observer forwards every host event to that handler. The handler updated by host
 * events is therefore the instance held by the inner component.
 */
package com.yandex.bank.sdk.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yandex.bank.sdk.common.StateChangedHandler

internal class YandexBankSdkComponentImpl(
    private val dependencies: YandexBankSdkDependencies,
    private val stateChangedHandler: StateChangedHandler
) : YandexBankSdkComponent {

    private val innerComponent = InnerComponentImpl(dependencies, stateChangedHandler)

    override fun getInnerComponent(): InnerComponent = innerComponent

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        stateChangedHandler.handleLifecycleEvent(event)
    }

    interface Factory {
        fun create(dependencies: YandexBankSdkDependencies): YandexBankSdkComponentImpl
    }
}

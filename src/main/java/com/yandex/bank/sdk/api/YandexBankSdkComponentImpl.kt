package com.yandex.bank.sdk.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import sdkapi.InnerComponent
import sdkapi.YandexBankSdkComponent
import sdkapi.YandexBankSdkDependencies
import sdkinner.InnerComponentImpl
import statehandler.StateChangedHandler

internal class YandexBankSdkComponentImpl(
    private val dependencies: YandexBankSdkDependencies,
    private val stateChangedHandler: StateChangedHandler
) : YandexBankSdkComponent {

    /**
     * Shares the same stateChangedHandler, so events forwarded below reach the handler the inner
     * component uses.
     */
    private val innerComponent = InnerComponentImpl(dependencies, stateChangedHandler)

    override fun getInnerComponent(): InnerComponent = innerComponent

    /**
     * Every host event is forwarded. The source is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        stateChangedHandler.handleLifecycleEvent(event)
    }

    interface Factory {
        fun create(dependencies: YandexBankSdkDependencies): YandexBankSdkComponentImpl
    }
}

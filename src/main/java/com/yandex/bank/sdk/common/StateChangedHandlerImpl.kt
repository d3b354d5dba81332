/*
 * Tracks SDK visibility and the host lifecycle to report resume, pause and destroy analytics, and
 * tells the pin-token cache when the host resumes or pauses. Two inputs feed it. The host observer
 * callbacks set visibleState and drive the cache, while handleLifecycleEvent, which
 * YandexBankSdkComponentImpl calls for each event, reads that state to decide what to report. An
 * event is reported only if visibleState is already true when it arrives.
 */
package com.yandex.bank.sdk.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yandex.bank.core.analytics.AppAnalyticsReporter
import kotlinx.coroutines.flow.MutableStateFlow
import com.yandex.bank.feature.pinstorage.api.PinTokenCacheManager

internal class StateChangedHandlerImpl(
    private val reporter: AppAnalyticsReporter,
    private val pinTokenCacheManager: PinTokenCacheManager
) : StateChangedHandler {

    /**
     * Guards pause reporting so a pause is reported only after a resume. A second ON_PAUSE without
     * an ON_RESUME in between reports nothing.
     */
    private var isResumed: Boolean = false

    override val visibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun handleLifecycleEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isResumed = true
                    if (visibleState.value) {
                        reporter.reportSdkResumed()
                    }
                }
                Lifecycle.Event.ON_PAUSE -> {
                    if (isResumed && visibleState.value) {
                        reporter.reportSdkPaused()
                    }
                    isResumed = false
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (visibleState.value) {
                        reporter.reportSdkDestroyed()
                    }
                }
                else -> {
                }
            }
    }

    override fun onPause(owner: LifecycleOwner) {
        pinTokenCacheManager.onHostPause()
        visibleState.tryEmit(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        pinTokenCacheManager.onHostResume()
        visibleState.tryEmit(true)
    }

    /**
     * Start refreshes the cache in the same way as resume but leaves visibleState unchanged.
     */
    override fun onStart(owner: LifecycleOwner) {
        pinTokenCacheManager.onHostResume()
    }
}

package com.yandex.passport.internal.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Репортер, автоматически прикрепляющий аналитическии поля к каждому событию.
 * Синглтоном не является, поэтому данные повсюду прикрепляются локально, путем подписки на lifecycle владельца.
 */
class LifecycleObserverEventReporter constructor(
    val analyticsTrackerWrapper: AnalyticsTrackerWrapper,
    private val analyticsMap: Map<String, String>,
) : LifecycleObserver {

    /**
     * Copies analyticsMap into every event's params. Its values replace keys of the same name
     * already present.
     */
    private inner class AnalyticsMapInjector : (MutableMap<String, String?>) -> Unit {
        override fun invoke(discretize: MutableMap<String, String?>) {
            discretize.putAll(analyticsMap)
        }
    }

    private val analyticsMapInjector = AnalyticsMapInjector()

    /**
     * Added only between ON_CREATE and ON_DESTROY of the lifecycle this observer is attached to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        analyticsTrackerWrapper.addParamsInjector(analyticsMapInjector)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        analyticsTrackerWrapper.removeParamsInjector(analyticsMapInjector)
    }
}

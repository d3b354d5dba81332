/*
 * Reports remote-config problems and state to analytics. Errors and warnings go to EventTracker as
 * RemoteConfigIssue events, and each is deduplicated per key against the last value reported.
 * reportState passes a snapshot map to the injected AppAnalyticsReporter. The two dedup maps last
 * as long as the instance.
 */
package com.yandex.bank.sdk.rconfig

import com.yandex.bank.core.analytics.TrackedEvent
import com.yandex.bank.core.analytics.EventTracker
import com.yandex.bank.core.analytics.AppAnalyticsReporter
import com.yandex.bank.core.analytics.AppAnalyticsReporter.TechConfigStateReason

internal class RemoteConfigReporter(
    private val reporter: AppAnalyticsReporter
) {

    private val reportedErrors = mutableMapOf<String, String?>()
    private val reportedWarnings = mutableMapOf<String, String?>()

    fun reportError(
        key: String,
        value: String?,
        exception: Exception
    ) {
        // containsKey is needed because a stored null and an absent key both read as null. Without
        // it, the first report of a null value would be dropped.
        if (reportedErrors.containsKey(key) && reportedErrors[key] == value) {
            return
        }
        // A new value for the same key replaces the stored one, so values that alternate are each
        // reported again.
        reportedErrors[key] = value
        TrackedEvent.RemoteConfigIssue(
            key,
            value,
            true,
            exception
        ).also {
            EventTracker.track(it)
        }
    }

    fun reportWarning(
        key: String,
        value: String?,
        exception: Exception
    ) {
        if (reportedWarnings.containsKey(key) && reportedWarnings[key] == value) {
            return
        }
        reportedWarnings[key] = value
        TrackedEvent.RemoteConfigIssue(
            key,
            value,
            false,
            exception
        ).also {
            EventTracker.track(it)
        }
    }

    fun reportState(reportReason: ReportReason, currentState: Map<String, String>) {
        reporter.reportTechConfigState(
            reason = reportReason.reason,
            updateReason = null,
            state = currentState
        )
    }

    enum class ReportReason(val reason: TechConfigStateReason) {

        COLD_START_APPLY(TechConfigStateReason.COLD_START),
        HOT_START_APPLY(TechConfigStateReason.HOT_START),
        REMOTE_CONFIG_UPDATE(TechConfigStateReason.REMOTE_CONFIG_UPDATE)
    }
}

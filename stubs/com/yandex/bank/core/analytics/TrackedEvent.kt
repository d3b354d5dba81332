// Stand-in for the bank SDK's typed analytics events (missing from this checkout; imported as
// tracking.TrackedEvent): an event name with its parameters, sent through EventTracker.track.
package com.yandex.bank.core.analytics

sealed class TrackedEvent(val name: String) {

    abstract val params: Map<String, Any>

    // a remote-config value that could not be read (isError) or was read with a fallback
    data class RemoteConfigIssue(
        val key: String,
        val value: String?,
        val isError: Boolean,
        val exception: Exception,
    ) : TrackedEvent("tech.remote_config_issue") {

        override val params: Map<String, Any>
            get() = buildMap {
                put("key", key)
                if (value != null) put("value", value)
                put("level", if (isError) "error" else "warning")
                put("exception", exception.toString())
            }
    }
}

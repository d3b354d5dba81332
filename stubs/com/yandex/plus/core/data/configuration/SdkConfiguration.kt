// Stand-in for the Plus SDK core's missing SdkConfiguration: the Plus Home settings the configuration query returns
// (base address, timings, allowed and forbidden hosts, diagnostics flags); null where the server gave no value.
package com.yandex.plus.core.data.configuration

data class SdkConfiguration(
    val plusHomeBaseUrl: String?,
    val readyJsMessageTimeoutMillis: Long?,
    val animationDuration: Long?,
    val hostsForOpenInSystem: Set<String>?,
    val allowedDomains: Set<String>?,
    val jsBridgeAllowedDomains: Set<String>?,
    val forbiddenDomains: Set<String>?,
    val hideThresholdAndroid: Long?,
    val downwardScrollFriction: Long?,
    val isPanelDiagnosticEnabled: Boolean?,
    val isBadgeDiagnosticEnabled: Boolean?,
)

/*
 * Enumerates four top-button tags, with UNKNOWN alongside the named kinds.
 */
package com.yandex.bank.feature.dashboard.internal.domain.entities

internal enum class TopButtonTag {
    SUPPORT_URL,
    PROFILE,
    UNKNOWN,
    QR
}

/*
 * Enumerates the three tags, including UNKNOWN, that TopButton in this package uses.
 */
package com.yandex.bank.feature.dashboard.internal.domain.model

internal enum class TopButtonTag {
    SUPPORT_URL,
    PROFILE,
    UNKNOWN
}

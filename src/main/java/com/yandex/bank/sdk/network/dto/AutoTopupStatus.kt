/*
 * Auto top-up states carried in the status field of AutoTopupInfo.
 */
package com.yandex.bank.sdk.network.dto

enum class AutoTopupStatus {
    ENABLED,
    DISABLED,
    AVAILABLE_AFTER_UPGRADE,
    UNAVAILABLE
}

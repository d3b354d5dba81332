/*
 * Two support states: default, or unread messages are waiting.
 */
package com.yandex.bank.feature.dashboard.api.model

enum class SupportState {
    DEFAULT, HAS_UNREAD_MESSAGES
}

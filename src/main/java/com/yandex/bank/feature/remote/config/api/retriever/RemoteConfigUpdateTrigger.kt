/*
 * Names the events that can set off a remote config update.
 */
package com.yandex.bank.feature.remote.config.api.retriever

enum class RemoteConfigUpdateTrigger {
    RETRY,
    INITIAL,
    LOGOUT,
    PIN_CHECK,
    PIN_CREATED,
    UNKNOWN_USER,
    SDK_STATE_CHANGE
}

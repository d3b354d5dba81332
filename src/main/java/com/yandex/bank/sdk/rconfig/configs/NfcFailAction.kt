/*
 * Lists the four action kinds that a failure button can carry in its action field.
 */
package com.yandex.bank.sdk.rconfig.configs

internal enum class NfcFailAction {
    UNKNOWN,
    CLOSE,
    RETRY,
    DEEPLINK
}

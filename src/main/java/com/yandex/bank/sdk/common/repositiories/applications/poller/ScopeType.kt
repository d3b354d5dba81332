/*
 * Enumerates three scope kinds, CURRENT, SDK and HOST_ACTIVITY, for the applications poller.
 */
package com.yandex.bank.sdk.common.repositiories.applications.poller

internal enum class ScopeType {

    CURRENT,

    SDK,

    HOST_ACTIVITY
}

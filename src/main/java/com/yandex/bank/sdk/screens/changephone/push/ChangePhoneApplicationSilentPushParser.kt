/*
 * Reacts to silent pushes about a phone-number change by acting on the stored PIN. A push is
 * claimed only when its type is CHANGE_PHONE and its status matches a Statuses name. CREATED then
 * disables the PIN and reports its state, while READY_FOR_CONFIRMATION deletes the PIN on a
 * background coroutine.
 */
package com.yandex.bank.sdk.screens.changephone.push

import com.yandex.bank.sdk.common.SilentPushParser
import inject.Provider
import com.yandex.bank.core.utils.ScopeHolder
import com.yandex.bank.core.analytics.AppAnalyticsReporter
import kotlinx.coroutines.launch
import com.yandex.bank.feature.pinstorage.api.PinStorage

internal class ChangePhoneApplicationSilentPushParser(
    private val pinStorage: Provider<PinStorage>,
    private val reporter: AppAnalyticsReporter,
    private val scopes: ScopeHolder
) : SilentPushParser {

    override fun handleSilentPush(pushType: String?, status: String?): Boolean {
        // Returning false leaves the push unclaimed; e.g. status "CREATED" returns true after
        // disabling the PIN, while "DONE" or null returns false and does nothing.
        return if (pushType == "CHANGE_PHONE" && isKnownStatus(status)) {
            status?.let { handleStatus(it) }
            true
        } else {
            false
        }
    }

    private fun handleStatus(status: String) {
        reporter.reportChangePhonePushMessageReceived()
        when (Statuses.parse(status)) {
            Statuses.READY_FOR_CONFIRMATION -> removePin()
            Statuses.CREATED -> updatePinState()
            else -> Unit
        }
    }

    private fun isKnownStatus(status: String?) = status in Statuses.values().map { it.name }

    private fun removePin() {
        // Deletion runs asynchronously in the work scope, so handleSilentPush returns before the
        // PIN is gone.
        scopes.work.launch {
            pinStorage.get().deletePin()
            reporter.reportChangePhonePushMessageRemovePin()
        }
    }

    private fun updatePinState() = with(pinStorage) {
        get().setEnabled(false)
        reporter.reportChangePhonePushMessageResult(get().state())
    }

    private companion object {

        enum class Statuses {
            CREATED,
            READY_FOR_CONFIRMATION;

            companion object {
                fun parse(string: String): Statuses? =
                    runCatching { Statuses.valueOf(string) }.getOrNull()
            }
        }
    }
}

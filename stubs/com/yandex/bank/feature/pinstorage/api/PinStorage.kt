// Stand-in for the bank SDK's PIN storage (missing from this checkout; pin.PinStorage to
// ChangePhoneApplicationSilentPushParser): whether the user has a PIN and whether it is to be asked.
// The SDK keeps it in the account manager; here it is kept in memory.
package com.yandex.bank.feature.pinstorage.api

class PinStorage {

    private var pinHash: String? = null
    private var enabled = true

    fun savePin(pinHash: String) {
        this.pinHash = pinHash
        enabled = true
    }

    suspend fun deletePin() {
        pinHash = null
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Whether the PIN is to be asked: one is set and it is enabled. */
    fun state(): Boolean = enabled && pinHash != null
}

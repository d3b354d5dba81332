/*
 * Records how a phone number on the transfer screen was entered, and maps each constant one-to-one
 * onto the matching input-source value of the phone transfer request.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.phone

import com.yandex.bank.feature.transfer.version2.internal.network.dto.PhoneTransferRequest

internal enum class PhoneInputSource {
    MANUALLY,
    COPY_PASTED,
    PHONEBOOK,
    PREDEFINED;

    /**
     * The when has no else branch, so a new constant will not compile until it is mapped here.
     */
    fun toDto(): PhoneTransferRequest.InputSource {
        return when (this) {
            MANUALLY -> PhoneTransferRequest.InputSource.MANUALLY
            COPY_PASTED -> PhoneTransferRequest.InputSource.COPY_PASTED
            PHONEBOOK -> PhoneTransferRequest.InputSource.PHONEBOOK
            PREDEFINED -> PhoneTransferRequest.InputSource.PREDEFINED
        }
    }
}

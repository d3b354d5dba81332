// Stand-in for the bank SDK's phone transfer request (missing from this checkout): only the kinds of how the
// phone number was entered, which PhoneInputSource maps to, are named by the files here.
package com.yandex.bank.feature.transfer.version2.internal.network.dto

class PhoneTransferRequest private constructor() {

    enum class InputSource {
        MANUALLY,
        COPY_PASTED,
        PHONEBOOK,
        PREDEFINED
    }
}

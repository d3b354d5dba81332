/*
 * Two placeholder variants: phone number only, or phone number or contact.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.phone

internal enum class PhonePlaceholder {
    PHONE_ONLY,
    PHONE_OR_CONTACT
}

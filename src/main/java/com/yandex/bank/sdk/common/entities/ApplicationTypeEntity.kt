/*
 * Names six application kinds, including an UNKNOWN constant.
 */
package com.yandex.bank.sdk.common.entities

enum class ApplicationTypeEntity {
    UNKNOWN,
    REGISTRATION,
    SIMPLIFIED_IDENTIFICATION,
    DIGITAL_CARD_ISSUE,
    PRODUCT,
    CHANGE_PHONE
}

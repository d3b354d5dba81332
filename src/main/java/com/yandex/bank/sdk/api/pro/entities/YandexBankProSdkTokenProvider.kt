/*
 * Lists token providers, with UNDEFINED as a separate constant.
 */
package com.yandex.bank.sdk.api.pro.entities

enum class YandexBankProSdkTokenProvider {
    APPLE,
    GOOGLE,
    UNDEFINED
}

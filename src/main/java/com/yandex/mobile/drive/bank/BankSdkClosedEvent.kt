package com.yandex.mobile.drive.bank

/**
 * Emitted on YandexBankSdkActivity.closedEvents each time the bank screen is closed.
 */
class BankSdkClosedEvent

package com.yandex.mobile.drive.bank

import com.yandex.bank.sdk.api.YandexBankSdkDependencies

/**
 * What the app hands the bank SDK when YandexBankSdkActivity creates its component; the SDK's
 * defaults serve for everything the app does not override.
 */
class BankSdkDependencies : YandexBankSdkDependencies()

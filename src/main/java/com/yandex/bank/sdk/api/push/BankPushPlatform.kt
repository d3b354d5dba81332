package com.yandex.bank.sdk.api.push

/**
 * Push service platform, identified by [platformString].
 */
enum class BankPushPlatform(val platformString: String) {
    /**
     * Use platformString, not the constant name, where the lowercase identifier is needed.
     */
    FIREBASE("firebase"),

    HUAWEI("huawei")
}

/*
 * Lists the purchase channels and parses them from text.
 */
package com.yandex.plus.home.webview.bridge

enum class PurchaseType {
    HOST, DEPRECATED_HOST, INAPP, NATIVE, WEB, UNKNOWN;

    companion object {

        fun fromString(purchaseTypeString: String): PurchaseType {
            // Uppercasing first makes the match case-insensitive, so "inApp" gives INAPP;
            // unmatched text gives UNKNOWN.
            return when (purchaseTypeString.uppercase()) {
                "NATIVE" -> NATIVE
                "WEB" -> WEB
                "HOST" -> HOST
                "INAPP" -> INAPP
                "DEPRECATED_HOST" -> DEPRECATED_HOST
                else -> UNKNOWN
            }
        }
    }
}

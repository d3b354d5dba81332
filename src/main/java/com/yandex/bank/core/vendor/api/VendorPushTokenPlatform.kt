/*
 * Names the push service, Firebase or Huawei, that issued a token.
 */
package com.yandex.bank.core.vendor.api

enum class VendorPushTokenPlatform {
    FIREBASE,
    HUAWEI,
}

// Stand-in for the sign-in SDK's public "bind a phone number" properties, missing from this checkout.
package com.yandex.passport.api

interface PassportBindPhoneProperties {
    val theme: PassportTheme
    val uid: PassportUid
    val phoneNumber: String?
    val isPhoneEditable: Boolean
    val webAmProperties: PassportWebAmProperties?
    val partitions: PassportPartitions
    val headers: Map<String, String>
}

// Stand-in for the sign-in SDK's public "switch the current account" properties, missing from this checkout.
package com.yandex.passport.api

interface PassportSetCurrentAccountProperties {
    val uid: PassportUid
    val progressProperties: PassportProgressProperties

    interface Builder : PassportSetCurrentAccountProperties {
        override var uid: PassportUid
        override var progressProperties: PassportProgressProperties
    }
}

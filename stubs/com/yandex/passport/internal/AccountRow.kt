// Stand-in for the sign-in SDK's stored account row, missing from this checkout.
package com.yandex.passport.internal

data class AccountRow(
    val name: String,
    val masterTokenValue: String?,
    val uidString: String?
)

// Stand-in for the sign-in SDK's public view of an account, missing from this checkout.
package com.yandex.passport.internal.account

import com.yandex.passport.internal.entities.Uid

data class PassportAccountImpl(
    val uid: Uid,
    val primaryDisplayName: String,
    val avatarUrl: String?
)

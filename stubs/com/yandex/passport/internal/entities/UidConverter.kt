// Stand-in for the sign-in SDK's conversion of public account ids to internal ones, missing from this checkout.
package com.yandex.passport.internal.entities

import com.yandex.passport.api.PassportUid

object UidConverter {
    @JvmStatic
    fun toUid(uid: PassportUid): Uid = Uid.from(uid)

    @JvmStatic
    fun from(uid: PassportUid): Uid = Uid.from(uid)
}

// Stand-in for the sign-in SDK's conversion of public account filters to internal ones, missing from this
// checkout.
package com.yandex.passport.internal.entities

import com.yandex.passport.api.PassportFilter

object FilterConverter {
    @JvmStatic
    fun from(filter: PassportFilter): Filter = Filter.from(filter)
}

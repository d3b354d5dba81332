// Stand-in for the Plus Home SDK's missing PayError: why a pay-button purchase failed.
package com.yandex.plus.home.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PayError(
    val kind: Kind,
    val message: String?,
) : Parcelable {
    enum class Kind { CONNECTION, UNAUTHORIZED, PAYMENT, STORE, UNEXPECTED }
}

// Stand-in for the sign-in SDK's Parcel form of a nullable string, missing from this checkout.
package com.yandex.passport.internal.serialization

import android.os.Parcel

object StringParceler {
    fun write(value: String?, parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    fun create(parcel: Parcel): String? = parcel.readString()
}

// Stand-in for the sign-in SDK's Parcel form of an account (any MasterAccount implementation), missing from
// this checkout.
package com.yandex.passport.internal.entities

import android.os.Parcel
import com.yandex.passport.internal.account.MasterAccount

object MasterAccountParceler {
    fun write(masterAccount: MasterAccount, parcel: Parcel, flags: Int) {
        parcel.writeParcelable(masterAccount, flags)
    }

    @Suppress("DEPRECATION")
    fun create(parcel: Parcel): MasterAccount =
        parcel.readParcelable(MasterAccount::class.java.classLoader)
            ?: throw IllegalStateException("no MasterAccount in parcel")
}

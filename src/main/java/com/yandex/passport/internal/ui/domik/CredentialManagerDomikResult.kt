/*
 * Wraps another DomikResult together with an optional password and forwards each other DomikResult
 * property to the wrapped result. The wrapper parcels both values itself: the wrapped result first
 * and the password second, and CREATOR reads them back in that same order.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class CredentialManagerDomikResult(
    val domikResult: DomikResult,
    val password: String?
) : DomikResult by domikResult {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin delegation would otherwise forward toBundle to the inner result, which would store
     * only the inner object and drop the password.
     */
    override fun toBundle(): Bundle = super.toBundle()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(domikResult, flags)
        parcel.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CredentialManagerDomikResult> = object : Parcelable.Creator<CredentialManagerDomikResult> {
            override fun createFromParcel(parcel: Parcel): CredentialManagerDomikResult {
                return CredentialManagerDomikResult(
                    parcel.readParcelable<DomikResult>(CredentialManagerDomikResult::class.java.classLoader)!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CredentialManagerDomikResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}

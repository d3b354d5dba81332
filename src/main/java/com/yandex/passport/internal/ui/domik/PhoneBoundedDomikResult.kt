/*
 * Wraps another DomikResult with a phone number. It forwards the account, token and other
 * properties to the wrapped result but always adds BIND_PHONE to the skipped stages. Parcelling
 * writes the wrapped result and then the phone number, and CREATOR reads them back in that order.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.EnumSet

class PhoneBoundedDomikResult(
    val domikResult: DomikResult,
    val phoneNumber: String,
) : DomikResult by domikResult {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Without this override, delegation would bundle the inner result and lose both the phone
     * number and the added skip stage.
     */
    override fun toBundle(): Bundle = super.toBundle()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(domikResult, flags)
        parcel.writeString(phoneNumber)
    }

    /**
     * Reports BIND_PHONE as skipped, since this result already carries the phone. Example:
     * inner {S} gives {BIND_PHONE, S}. Each call builds a new set and leaves the inner set
     * unchanged.
     */
    override val skipFinishRegistrationActivities: EnumSet<SkipStage>
        get() = EnumSet.noneOf(SkipStage::class.java).apply {
            addAll(domikResult.skipFinishRegistrationActivities + SkipStage.BIND_PHONE)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneBoundedDomikResult> = object : Parcelable.Creator<PhoneBoundedDomikResult> {
            override fun createFromParcel(parcel: Parcel): PhoneBoundedDomikResult {
                return PhoneBoundedDomikResult(
                    parcel.readParcelable<DomikResult>(PhoneBoundedDomikResult::class.java.classLoader)!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PhoneBoundedDomikResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}

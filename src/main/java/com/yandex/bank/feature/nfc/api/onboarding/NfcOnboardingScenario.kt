/*
 * Lists two onboarding scenarios and parcels one by its constant name, so the value crosses a
 * Parcel as a string.
 */
package com.yandex.bank.feature.nfc.api.onboarding

import android.os.Parcel
import android.os.Parcelable

enum class NfcOnboardingScenario : Parcelable {
    CONTINUE_ROOT_ONBOARDING,
    EXIT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Reading back relies on valueOf, so renaming a constant breaks restoring it, and a null
     * string fails at the !! assertion.
     */
    companion object CREATOR : Parcelable.Creator<NfcOnboardingScenario> {
        override fun createFromParcel(parcel: Parcel): NfcOnboardingScenario =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<NfcOnboardingScenario?> = arrayOfNulls(size)
    }
}

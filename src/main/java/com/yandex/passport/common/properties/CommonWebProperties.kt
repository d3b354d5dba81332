/*
 * Carries four web-login options across a Parcel; writeToParcel and Creator must keep the same
 * field order, storing each Boolean as an int and the test id as a nullable string.
 */
package com.yandex.passport.common.properties

import android.os.Parcel
import android.os.Parcelable

class CommonWebProperties(
    val ignoreBackToNativeFallback: Boolean = false,
    val testId: String? = null,
    val isClearCookiesBeforeAuthorization: Boolean = false,
    val useBundleCache: Boolean = false
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 and Creator treats any nonzero int as true; a new field must be
     * added to both sides in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (ignoreBackToNativeFallback) 1 else 0)
        dest.writeString(testId)
        dest.writeInt(if (isClearCookiesBeforeAuthorization) 1 else 0)
        dest.writeInt(if (useBundleCache) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        /**
         * Lets callers pass nullable options, replacing each null Boolean with false while testId
         * keeps null; create(null, "a", true, null) yields false, "a", true, false.
         */
        fun create(
            ignoreBackToNativeFallback: Boolean?,
            testId: String?,
            isClearCookiesBeforeAuthorization: Boolean?,
            useBundleCache: Boolean?
        ) = CommonWebProperties(
            ignoreBackToNativeFallback ?: false,
            testId,
            isClearCookiesBeforeAuthorization ?: false,
            useBundleCache ?: false
        )
    }

    class Creator : Parcelable.Creator<CommonWebProperties> {
        override fun createFromParcel(parcel: Parcel): CommonWebProperties {
            return CommonWebProperties(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommonWebProperties?> {
            return arrayOfNulls(size)
        }
    }
}

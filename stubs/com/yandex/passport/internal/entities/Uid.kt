// Stand-in for the sign-in SDK's account id (environment and number), missing from this checkout.
package com.yandex.passport.internal.entities

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.Environment

data class Uid(
    @JvmField val environment: Environment,
    @JvmField val value: Long
) : PassportUid, Parcelable {

    override fun getEnvironment(): PassportEnvironment = environment

    override fun getValue(): Long = value

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, this@Uid) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(environment.id)
        dest.writeLong(value)
    }

    companion object {
        const val KEY = "passport-uid"

        @JvmStatic
        fun from(environment: Environment, value: Long): Uid = Uid(environment, value)

        @JvmStatic
        fun from(uid: PassportUid): Uid = uid as? Uid ?: Uid(Environment.from(uid.environment), uid.value)

        @JvmStatic
        fun fromPassportUid(uid: PassportUid): Uid = from(uid)

        /** The uid that toBundle put in the bundle, or null. */
        @JvmStatic
        fun from(bundle: Bundle): Uid? = fromBundle(bundle)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): Uid? {
            bundle.classLoader = Uid::class.java.classLoader
            return bundle.getParcelable(KEY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Uid> = object : Parcelable.Creator<Uid> {
            override fun createFromParcel(source: Parcel): Uid =
                Uid(Environment.from(source.readInt()), source.readLong())

            override fun newArray(size: Int): Array<Uid?> = arrayOfNulls(size)
        }
    }
}

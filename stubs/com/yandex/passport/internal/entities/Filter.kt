// Stand-in for the sign-in SDK's account filter (which environments' accounts are offered), missing from this
// checkout.
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.internal.Environment

data class Filter(
    override val primaryEnvironment: Environment,
    override val secondaryTeamEnvironment: Environment?,
    /** Sign-in by phone number is turned off for the screen (the SMS step then signs the phone in itself). */
    @JvmField val phoneLoginDisabled: Boolean = false,
    /** A confirmed phone may sign in as a phone-only account. */
    @JvmField val phoneAuthEnabled: Boolean = false
) : PassportFilter, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(primaryEnvironment.id)
        dest.writeInt(secondaryTeamEnvironment?.id ?: 0)
        dest.writeInt(if (phoneLoginDisabled) 1 else 0)
        dest.writeInt(if (phoneAuthEnabled) 1 else 0)
    }

    class Builder {
        private var primaryEnvironment: PassportEnvironment? = null
        private var secondaryTeamEnvironment: PassportEnvironment? = null

        fun setPrimaryEnvironment(environment: PassportEnvironment): Builder = apply {
            primaryEnvironment = environment
        }

        fun setSecondaryEnvironment(environment: PassportEnvironment?): Builder = apply {
            secondaryTeamEnvironment = environment
        }

        fun build(): Filter = Filter(
            Environment.from(primaryEnvironment ?: throw IllegalStateException("You must set primaryEnvironment")),
            secondaryTeamEnvironment?.let { Environment.from(it) }
        )
    }

    companion object {
        @JvmStatic
        fun from(filter: PassportFilter): Filter = filter as? Filter ?: Filter(
            Environment.from(filter.primaryEnvironment),
            filter.secondaryTeamEnvironment?.let { Environment.from(it) }
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(source: Parcel): Filter {
                val primary = Environment.from(source.readInt())
                val secondary = source.readInt()
                return Filter(
                    primary, if (secondary == 0) null else Environment.from(secondary),
                    phoneLoginDisabled = source.readInt() != 0, phoneAuthEnabled = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
        }
    }
}

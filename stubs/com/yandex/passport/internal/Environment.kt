// Stand-in for the sign-in SDK's back-end environment (production, testing, team ...), missing from this
// checkout. It travels in Parcels and Intents by its integer id.
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportEnvironment

class Environment private constructor(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val isTeam: Boolean
) : PassportEnvironment, Parcelable {

    override fun getInteger(): Int = id

    override fun toEnvironment(): Environment = this

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    override fun toString(): String = name

    companion object {
        @JvmField val PRODUCTION = Environment(1, "production", false)
        @JvmField val TEAM_PRODUCTION = Environment(2, "team_production", true)
        @JvmField val TESTING = Environment(3, "testing", false)
        @JvmField val TEAM_TESTING = Environment(4, "team_testing", true)
        @JvmField val RC = Environment(5, "rc", false)

        private val ALL = listOf(PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC)

        /** The environment with this id; an unknown id is production. */
        @JvmStatic
        fun from(id: Int): Environment = ALL.firstOrNull { it.id == id } ?: PRODUCTION

        @JvmStatic
        fun from(environment: PassportEnvironment): Environment = from(environment.getInteger())

        @JvmField
        val CREATOR: Parcelable.Creator<Environment> = object : Parcelable.Creator<Environment> {
            override fun createFromParcel(source: Parcel): Environment = from(source.readInt())
            override fun newArray(size: Int): Array<Environment?> = arrayOfNulls(size)
        }
    }
}

/*
 * Models where a session start was requested, and makes each kind Parcelable; each subclass
 * carries a name built from its kind. PublicApi carries the calling method and is rebuilt from the
 * string it writes. Every other subclass writes a single placeholder int and, when read back,
 * returns one shared instance held in its CREATOR companion. Reading must consume exactly what
 * writing produced, so that the parcel position stays aligned for whatever is read next.
 */
package com.yandex.bank.sdk.common

import android.os.Parcel
import android.os.Parcelable

/**
 * name is the label for the source. For PublicApi it is "PublicApi/" plus the method, so method
 * "open" gives "PublicApi/open".
 */
internal sealed class StartSessionCallSource(val name: String) : Parcelable {
    class PublicApi(val method: String) : StartSessionCallSource("PublicApi/$method") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the method string is written, because the constructor rebuilds name from it on
            // read.
            dest.writeString(method)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * unparcelling looks up.
         */
        companion object CREATOR : Parcelable.Creator<PublicApi> {
            /**
             * The !! makes reading throw a NullPointerException if the parcel holds a null string
             * at this position, instead of producing a PublicApi with a null method.
             */
            override fun createFromParcel(parcel: Parcel) = parcel.readString()!!.let(::PublicApi)

            override fun newArray(size: Int) = arrayOfNulls<PublicApi>(size)
        }
    }

    class AuthInterceptor : StartSessionCallSource("AuthInterceptor") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The constant 1 carries no data. It gives the object a non-empty parcel form, which
            // createFromParcel reads and discards.
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AuthInterceptor> {
            /**
             * Every read returns this shared instance, so unparcelled AuthInterceptor values are
             * one object. Calling AuthInterceptor() elsewhere still creates distinct ones.
             */
            @JvmField
            val instance = AuthInterceptor()

            override fun createFromParcel(parcel: Parcel): AuthInterceptor {
                // Consumes the placeholder int so that the parcel position advances by the same
                // amount writeToParcel wrote.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AuthInterceptor?> = arrayOfNulls(size)
        }
    }

    class Default : StartSessionCallSource("Default") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Default> {

            @JvmField
            val instance = Default()

            override fun createFromParcel(parcel: Parcel): Default {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
        }
    }

    class RemoteConfig : StartSessionCallSource("RemoteConfig") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<RemoteConfig> {

            @JvmField
            val instance = RemoteConfig()

            override fun createFromParcel(parcel: Parcel): RemoteConfig {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<RemoteConfig?> = arrayOfNulls(size)
        }
    }

    class PinTokenCacheManager : StartSessionCallSource("PinTokenCacheManager") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PinTokenCacheManager> {

            @JvmField
            val instance = PinTokenCacheManager()

            override fun createFromParcel(parcel: Parcel): PinTokenCacheManager {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<PinTokenCacheManager?> = arrayOfNulls(size)
        }
    }

    class InitialScreen : StartSessionCallSource("InitialScreen") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<InitialScreen> {

            @JvmField
            val instance = InitialScreen()

            override fun createFromParcel(parcel: Parcel): InitialScreen {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<InitialScreen?> = arrayOfNulls(size)
        }
    }

    class Pro : StartSessionCallSource("Pro") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Pro> {

            @JvmField
            val instance = Pro()

            override fun createFromParcel(parcel: Parcel): Pro {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Pro?> = arrayOfNulls(size)
        }
    }

    class Pin : StartSessionCallSource("Pin") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // As in the other subclasses without data, what is written here and what
            // createFromParcel reads must stay in step, or later reads from the same parcel shift.
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Pin> {
            @JvmField
            val instance = Pin()

            override fun createFromParcel(parcel: Parcel): Pin {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Pin?> = arrayOfNulls(size)
        }
    }
}

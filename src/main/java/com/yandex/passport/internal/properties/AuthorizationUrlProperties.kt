/*
 * Holds the account uid, return URL, top-level domain and analytics parameters for an
 * authorization URL request, and converts them to and from Android parcels. A Builder collects the
 * values one setter at a time, and build() assembles the instance from them. from() turns any
 * implementation of the public interface into this concrete class. Writing and reading a parcel
 * must follow the same field order, because a Parcel stores values by position with no field
 * names.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportAuthorizationUrlProperties
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.Uid
import java.util.LinkedHashMap
import util.requireInitialized

class AuthorizationUrlProperties(
    override val uid: Uid,
    override val returnUrl: String,
    override val tld: String,
    override val analyticsParams: Map<String, String>
) : PassportAuthorizationUrlProperties, Parcelable {
    /**
     * Compares all four properties by value, so two instances built separately from equal inputs
     * are equal; the map comparison ignores insertion order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationUrlProperties) return false

        if (uid != other.uid) return false
        if (returnUrl != other.returnUrl) return false
        if (tld != other.tld) return false
        if (analyticsParams != other.analyticsParams) return false

        return true
    }

    /**
     * Combines the same four properties that equals checks, using the usual multiply-by-31 scheme,
     * so equal instances get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + returnUrl.hashCode()
        result = 31 * result + tld.hashCode()
        result = 31 * result + analyticsParams.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthorizationUrlProperties(uid=$uid, returnUrl=$returnUrl, tld=$tld, analyticsParams=$analyticsParams)"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes uid, returnUrl and tld, then the map as a count followed by key/value pairs; for
     * {"from": "app"} that is the int 1, then "from", then "app". The Creator reads back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        uid.writeToParcel(parcel, flags)
        parcel.writeString(returnUrl)
        parcel.writeString(tld)
        parcel.writeInt(analyticsParams.size)
        for ((k, v) in analyticsParams) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    class Creator : Parcelable.Creator<AuthorizationUrlProperties> {
        override fun createFromParcel(parcel: Parcel) = AuthorizationUrlProperties(
            uid = Uid.CREATOR.createFromParcel(parcel),
            returnUrl = parcel.readString()!!,
            tld = parcel.readString()!!,
            analyticsParams = parcel.readInt().let { size ->
                LinkedHashMap<String, String>(size).also { map ->
                    repeat(size) {
                        // The key is read before the value, matching the writer; a null string
                        // from the parcel fails on !! rather than producing a null entry.
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<AuthorizationUrlProperties?> = arrayOfNulls(size)
    }

    class Builder : PassportAuthorizationUrlProperties.Builder {
        override lateinit var uid: PassportUid
        override lateinit var returnUrl: String
        override lateinit var tld: String
        /**
         * The builder's own map object is handed to the built instance as is, so entries added
         * after build() also appear in that instance.
         */
        override val analyticsParams: MutableMap<String, String> = LinkedHashMap()

        override fun uid(uid: PassportUid): Builder = this.apply {
            this.uid = Uid.from(uid)
        }

        override fun returnUrl(returnUrl: String): Builder = this.apply {
            this.returnUrl = returnUrl
        }

        override fun tld(tld: String): Builder = this.apply {
            this.tld = tld
        }

        /**
         * Each lateinit property goes through requireInitialized, so uid, returnUrl and tld must
         * all be set before this call.
         */
        override fun build(): AuthorizationUrlProperties =
            AuthorizationUrlProperties(
                Uid.from(requireInitialized(this::uid)),
                requireInitialized(this::returnUrl),
                requireInitialized(this::tld),
                analyticsParams
            )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationUrlProperties> = Creator()

        /**
         * Only the uid is converted; the strings and the analytics map are taken from the given
         * properties by reference.
         */
        fun from(properties: PassportAuthorizationUrlProperties): AuthorizationUrlProperties {
            return AuthorizationUrlProperties(
                uid = Uid.from(properties.uid),
                returnUrl = properties.returnUrl,
                tld = properties.tld,
                analyticsParams = properties.analyticsParams
            )
        }
    }
}

package com.yandex.passport.internal.network

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportUrlEndpoint
import com.yandex.passport.api.PassportUrlOverride
import com.yandex.passport.common.url.UrlUtils

class UrlOverride(
    private val overrides: Map<Pair<PassportUrlEndpoint, PassportEnvironment>, String>
) : PassportUrlOverride, Parcelable {

    override fun getOverrides(): Map<Pair<PassportUrlEndpoint, PassportEnvironment>, String> = overrides

    /**
     * Returns null both when the pair has no entry and when the stored value is blank or fails
     * validation.
     */
    fun getUrl(spec: Pair<PassportUrlEndpoint, PassportEnvironment>): String? =
        overrides[spec]?.let { validateAndNormalize(it) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeOverrides(this, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlOverride> = object : Parcelable.Creator<UrlOverride> {
            override fun createFromParcel(source: Parcel): UrlOverride = UrlOverride.readFromParcel(source)

            override fun newArray(size: Int): Array<UrlOverride?> = arrayOfNulls(size)
        }

        fun fromPassportUrlOverride(passportUrlOverride: PassportUrlOverride): UrlOverride =
            UrlOverride(passportUrlOverride.getOverrides())

        fun writeOverrides(urlOverride: UrlOverride, dest: Parcel, flags: Int) {
            // The count comes first so readFromParcel knows how many endpoint, environment and URL
            // triples follow.
            dest.writeInt(urlOverride.getOverrides().size)
            urlOverride.getOverrides().forEach { (key, value) ->
                dest.writeString(key.first.name)
                dest.writeInt(key.second.getInteger())
                dest.writeString(value)
            }
        }

        fun readFromParcel(source: Parcel): UrlOverride {
            val size = source.readInt()
            // LinkedHashMap keeps entries in the order they were written.
            val overrides = LinkedHashMap<Pair<PassportUrlEndpoint, PassportEnvironment>, String>()
            repeat(size) {
                // valueOf throws for a name that matches no PassportUrlEndpoint constant.
                val endpoint = PassportUrlEndpoint.valueOf(source.readString()!!)
                val env = PassportEnvironment.from(source.readInt())
                val url = source.readString()!!
                overrides[endpoint to env] = url
            }
            return UrlOverride(overrides.toMap())
        }

        // Returns null for blank input or when the resulting URL is not valid.
        private fun validateAndNormalize(rawUrl: String?): String? {
            if (rawUrl.isNullOrBlank()) return null
            val rawValue = ensureScheme(rawUrl)
            val normalizedUri = UrlUtils(rawValue)
            return if (normalizedUri.isValid()) normalizedUri.urlString else null
        }

        // Prepends "https://" when the URL has no scheme separator.
        private fun ensureScheme(overriddenUrl: String): String {
            val schemeSeparator = "://"
            return if (!overriddenUrl.contains(schemeSeparator)) {
                "https://$overriddenUrl"
            } else {
                overriddenUrl
            }
        }
    }
}

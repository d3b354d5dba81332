// Stand-in for the sign-in SDK's web sign-in page options, missing from this checkout.
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportWebAmProperties

data class WebAmProperties(
    override val ignoreUnsupportedLanguageFallback: Boolean = false,
    override val ignoreWebViewCrashFallback: Boolean = false,
    override val ignoreExperimentSettingsFallback: Boolean = false,
    override val ignoreBackToNativeFallback: Boolean = false
) : PassportWebAmProperties, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (ignoreUnsupportedLanguageFallback) 1 else 0)
        dest.writeInt(if (ignoreWebViewCrashFallback) 1 else 0)
        dest.writeInt(if (ignoreExperimentSettingsFallback) 1 else 0)
        dest.writeInt(if (ignoreBackToNativeFallback) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebAmProperties> = object : Parcelable.Creator<WebAmProperties> {
            override fun createFromParcel(source: Parcel) = WebAmProperties(
                source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<WebAmProperties>(size)
        }
    }
}

fun PassportWebAmProperties.toWebAmProperties(): WebAmProperties = this as? WebAmProperties ?: WebAmProperties(
    ignoreUnsupportedLanguageFallback,
    ignoreWebViewCrashFallback,
    ignoreExperimentSettingsFallback,
    ignoreBackToNativeFallback
)

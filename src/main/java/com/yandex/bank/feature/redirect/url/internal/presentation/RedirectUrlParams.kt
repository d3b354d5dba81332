/*
 * Holds a redirect screen's target URI, auth mode and optional fallback deeplink, and moves them
 * through an Android Parcel by hand.
 */
package com.yandex.bank.feature.redirect.url.internal.presentation

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.feature.deeplink.api.Deeplink
import com.yandex.bank.feature.redirect.url.api.RedirectUrlAuth

internal data class RedirectUrlParams(
    val uri: String,
    val auth: RedirectUrlAuth,
    val fallback: Deeplink?
) : ScreenParams {

    /**
     * Writes uri, then the auth enum's name, then fallback; createFromParcel must read them back
     * in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeString(auth.name)
        dest.writeParcelable(fallback, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RedirectUrlParams> {

        /**
         * A null uri or auth string throws here, and an auth name missing from RedirectUrlAuth
         * makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel) = RedirectUrlParams(
            uri = source.readString()!!,
            auth = RedirectUrlAuth.valueOf(source.readString()!!),
            fallback = source.readParcelable(RedirectUrlParams::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<RedirectUrlParams?> = arrayOfNulls(size)
    }
}

/*
 * A parcelable value holding an environment, two optional session ids and a return URL, passed
 * between components through Bundles and Intents. writeToParcel writes the environment, the
 * session id, the SSL session id and then the URL as a Serializable, and CookieCreator reads them
 * in exactly that order, so changing one requires changing the other. toBundle stores the cookie
 * under a single key, which optionalFrom and fromBundle read back after setting the bundle's class
 * loader.
 */
package com.yandex.strannik.internal

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.strannik.api.PassportCookie
import com.yandex.strannik.internal.ui.webview.WebViewActivity
import com.yandex.strannik.internal.ClassLoaders
import com.google.android.gms.common.internal.Preconditions.checkNotNull
import java.net.URL

data class Cookie(
    val environment: Environment,
    val sessionId: String?,
    val sslSessionId: String?,
    val returnUrl: URL
) : Parcelable, PassportCookie {

    /**
     * The non-null assertion throws NullPointerException if the URL yields a null host.
     */
    val host: String
        get() = returnUrl.host!!

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(PASSPORT_COOKIE, this)
        return bundle
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(environment, flags)
        parcel.writeString(sessionId)
        parcel.writeString(sslSessionId)
        parcel.writeSerializable(returnUrl)
    }

    class CookieCreator : Parcelable.Creator<Cookie> {
        /**
         * The environment must be present in the parcel, or the assertion throws.
         */
        override fun createFromParcel(parcel: Parcel): Cookie {
            return Cookie(
                parcel.readParcelable<Environment>(Cookie::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as URL
            )
        }

        override fun newArray(size: Int): Array<Cookie?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val PASSPORT_COOKIE = "passport-cookie"

        @JvmField
        val CREATOR: Parcelable.Creator<Cookie> = CookieCreator()

        @JvmStatic
        fun fromIntent(intent: Intent): Cookie {
            // The cast throws if the activity's result is not a Cookie.
            return WebViewActivity.extractResult(intent) as Cookie
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): Cookie {
            // Throws through checkNotNull when no cookie is stored under the key, whereas
            // optionalFrom returns null in that case.
            return checkNotNull(optionalFrom(bundle))
        }

        fun optionalFrom(bundle: Bundle): Cookie? {
            // Set before reading so the parcelled Cookie and its Environment can be instantiated
            // when the bundle is unpacked.
            bundle.classLoader = ClassLoaders.getClassLoader()
            return bundle.getParcelable(PASSPORT_COOKIE)
        }
    }
}

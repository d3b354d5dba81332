/*
 * Holds a status bar color and a themed icon-color flag so they can be passed in a Parcel.
 * writeToParcel writes color and then iconsColor, and createFromParcel reads them back in that
 * same order.
 */
package com.yandex.bank.feature.webview.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.design.theme.ThemedParams
import com.yandex.bank.core.utils.ColorModel

data class WebViewStatusBar(
    val color: ColorModel,
    val iconsColor: ThemedParams<Boolean>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(color, flags)
        parcel.writeParcelable(iconsColor, flags)
    }

    companion object CREATOR : Parcelable.Creator<WebViewStatusBar> {
        override fun createFromParcel(parcel: Parcel): WebViewStatusBar {
            // Reads must stay in the order writeToParcel wrote; if either value comes back null,
            // the !! throws a NullPointerException.
            return WebViewStatusBar(
                parcel.readParcelable<ColorModel>(WebViewStatusBar::class.java.classLoader)!!,
                parcel.readParcelable<ThemedParams<Boolean>>(WebViewStatusBar::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<WebViewStatusBar?> {
            return arrayOfNulls(size)
        }
    }
}

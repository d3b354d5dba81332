// Stand-in for the bank SDK's web view close hook (missing from this checkout): a Parcelable action
// that the web view screen runs when it is closed (LandingCloseCloseCallback reports the landing
// as closed; EmptyCallback does nothing).
package com.yandex.bank.feature.webview.api

import android.os.Parcel
import android.os.Parcelable

interface WebViewCloseCallback : Parcelable {

    fun onClose()

    object EmptyCallback : WebViewCloseCallback {

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyCallback> = object : Parcelable.Creator<EmptyCallback> {
            override fun createFromParcel(source: Parcel): EmptyCallback = EmptyCallback
            override fun newArray(size: Int): Array<EmptyCallback?> = arrayOfNulls(size)
        }

        override fun onClose() = Unit

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }
}

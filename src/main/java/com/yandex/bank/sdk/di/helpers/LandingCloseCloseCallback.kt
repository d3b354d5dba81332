/*
 * Singleton WebView close callback that reports a landing-closed event through the SDK component's
 * reporter when onClose runs. It is Parcelable: writeToParcel writes one marker int, and CREATOR
 * consumes that int and returns the same object, so only one instance ever exists.
 */
package com.yandex.bank.sdk.di.helpers

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.webview.api.WebViewCloseCallback
import com.yandex.bank.sdk.api.YandexBankSdk

/**
 * Посылаем репорт при событии закрытия лендинга.
 */
internal object LandingCloseCloseCallback : WebViewCloseCallback {

    @JvmField
    val CREATOR: Parcelable.Creator<LandingCloseCloseCallback> =
        object : Parcelable.Creator<LandingCloseCloseCallback> {

            override fun createFromParcel(dest: Parcel): LandingCloseCloseCallback {
                dest.readInt()
                return LandingCloseCloseCallback
            }

            override fun newArray(size: Int): Array<LandingCloseCloseCallback?> = arrayOfNulls(size)
        }

    override fun onClose() {
        YandexBankSdk.daggerSdkComponent.reporter.reportLandingClosed()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}

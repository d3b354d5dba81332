/*
 * Carries the main screen's QR tooltip text through navigation as a Parcelable. The text is
 * written as a single string and read back in the same order. Equality, hash code and string form
 * depend only on that text, so two instances with the same text count as equal params.
 */
package com.yandex.bank.feature.main.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

class MainScreenParams(val qrTooltipText: String = "") : ScreenParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrTooltipText)
    }

    companion object CREATOR : Parcelable.Creator<MainScreenParams> {

        override fun createFromParcel(parcel: Parcel): MainScreenParams {
            // The non-null assertion holds because writeToParcel always writes the non-null field,
            // so any parcel produced by it has a string in this position.
            return MainScreenParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MainScreenParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainScreenParams) return false

        if (qrTooltipText != other.qrTooltipText) return false

        return true
    }

    override fun hashCode(): Int {
        return qrTooltipText.hashCode()
    }

    override fun toString(): String {
        return "MainScreenParams(qrTooltipText=$qrTooltipText)"
    }
}

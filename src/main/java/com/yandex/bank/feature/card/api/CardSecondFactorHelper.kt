/*
 * Contract for building a second-factor check screen and turning the Bundle it returns into a
 * SecondFactorResult. The result is a sealed Parcelable with two cases: a verification token or a
 * cancel. Request names the card operation that asked for the check.
 */
package com.yandex.bank.feature.card.api

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.cicerone.Screen
import com.yandex.bank.core.utils.text.Text

interface CardSecondFactorHelper {

    fun createScreen(title: Text, trackId: String, request: Request): Screen

    fun parseResult(bundle: Bundle): SecondFactorResult

    sealed class SecondFactorResult : Parcelable {

        data class VerificationToken(
            val verificationToken: String
        ) : SecondFactorResult() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(verificationToken)
            }

            /**
             * Naming the companion CREATOR gives VerificationToken the static CREATOR field that
             * Parcelable needs, without JvmField.
             */
            companion object CREATOR : Parcelable.Creator<VerificationToken> {
                override fun createFromParcel(parcel: Parcel) = VerificationToken(
                    verificationToken = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<VerificationToken?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Cancel : SecondFactorResult() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Cancel has no data, so a placeholder int 1 is written. createFromParcel reads
                // and drops it, so the two must stay paired.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Cancel> = object : Parcelable.Creator<Cancel> {
                override fun createFromParcel(parcel: Parcel): Cancel {
                    parcel.readInt()
                    // Returning the object itself keeps Cancel a singleton after unparceling, so
                    // identity checks and when branches still match.
                    return Cancel
                }

                override fun newArray(size: Int): Array<Cancel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Each request carries its own key string; all eight keys differ.
     */
    enum class Request(val key: String) {
        ACTIVATION("ACTIVATION_REQUEST_KEY"),
        DELETION("DELETION_REQUEST_KEY"),
        FREEZING("FREEZING_REQUEST_KEY"),
        SETTINGS("CARD_SETTINGS_REQUEST_KEY"),
        PERIOD_LIMIT("PERIOD_LIMIT_REQUEST_KEY"),
        REQUISITES("REQUISITES"),
        SET_PIN("SET_PIN"),
        REISSUE("CARD_REISSUE")
    }

}

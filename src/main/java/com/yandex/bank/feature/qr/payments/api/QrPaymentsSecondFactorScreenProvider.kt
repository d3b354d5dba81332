/*
 * Declares how the QR payment flow asks for a second-factor confirmation screen and reads its
 * outcome back. createScreen builds the screen for a given request kind, and parseResult turns a
 * returned Bundle into a nullable result. The result is either a cancellation or a verification
 * token, and both kinds are Parcelable with hand-written creators.
 */
package com.yandex.bank.feature.qr.payments.api

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.core.navigation.cicerone.Screen
import com.yandex.bank.core.utils.text.Text

interface QrPaymentsSecondFactorScreenProvider {

    /**
     * Each request kind carries its own key string, so payment and subscription confirmations can
     * be told apart.
     */
    enum class Request(val key: String) {
        PAYMENT("PAYMENT_REQUEST_KEY"),
        SUBSCRIPTION("SUBSCRIPTION_REQUEST_KEY")
    }

    suspend fun createScreen(
        text: Text,
        image: ImageModel,
        subtitle: Text,
        trackId: String,
        request: Request,
    ): Screen

    fun parseResult(bundle: Bundle): SecondFactorResult?

    sealed class SecondFactorResult : Parcelable {

        class Cancel : SecondFactorResult() {
            // Only a marker is written; reading always yields the shared instance.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            class CancelCreator : Parcelable.Creator<Cancel> {
                override fun createFromParcel(parcel: Parcel): Cancel {
                    // Consumes the marker written by writeToParcel, so any later reads from the
                    // same parcel start at the right position; the value itself is ignored.
                    parcel.readInt()
                    // Cancel is not a data class, so equality is by identity; returning the shared
                    // instance keeps a comparison against CANCEL true after a parcel round trip.
                    return CANCEL
                }

                override fun newArray(size: Int): Array<Cancel?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CANCEL = Cancel()

                @JvmField
                val CREATOR: Parcelable.Creator<Cancel> = CancelCreator()
            }
        }

        data class VerificationToken(val verificationToken: String) : SecondFactorResult() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(verificationToken)
            }

            class VerificationTokenCreator : Parcelable.Creator<VerificationToken> {
                override fun createFromParcel(parcel: Parcel): VerificationToken {
                    // The token is required; a null string in the parcel throws here rather than
                    // yielding a token.
                    return VerificationToken(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<VerificationToken?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<VerificationToken> = VerificationTokenCreator()
            }
        }
    }
}

package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction
import com.yandex.bank.feature.webview.api.WebViewCloseCallback
import com.yandex.bank.sdk.api.DepositType
import java.math.BigDecimal

public sealed class DeeplinkAction(
    private val uri: Uri
) : BaseDeeplinkAction {

    /**
     * Each subclass passes a fixed path, so every instance of one subclass reports the same
     * deeplink URI whatever its fields hold.
     */
    override fun getUri(): Uri = uri

    public data class Transactions(public val agreementId: String?) :
        DeeplinkAction(DeeplinkUriBuilder.buildDeeplinkUri("/transactions")),
        Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agreementId)
        }

        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<Transactions> {
            override fun createFromParcel(parcel: Parcel): Transactions = Transactions(parcel.readString())

            override fun newArray(size: Int): Array<Transactions?> = arrayOfNulls(size)
        }
    }

    public data class Transaction(public val id: String) :
        DeeplinkAction(DeeplinkUriBuilder.buildDeeplinkUri("/transaction")),
        Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<Transaction> {
            /**
             * id is non-null when written, so a null here can only mean the parcel is out of step.
             */
            override fun createFromParcel(parcel: Parcel): Transaction = Transaction(parcel.readString()!!)

            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
        }
    }

    public data class Support(
        public val supportUrl: String? = null,
        public val closeCallback: WebViewCloseCallback = WebViewCloseCallback.EmptyCallback
    ) : DeeplinkAction(DeeplinkUriBuilder.buildDeeplinkUri("/support_chat")), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(supportUrl)
            // closeCallback is written with its class name. The reader loads it with Support's
            // class loader and requires it to be non-null, matching the non-null field.
            parcel.writeParcelable(closeCallback, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        public companion object CREATOR : Parcelable.Creator<Support> {
            override fun createFromParcel(parcel: Parcel): Support {
                return Support(
                    parcel.readString(),
                    parcel.readParcelable(Support::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Support?> {
                return arrayOfNulls(size)
            }
        }
    }

    public data class Stories(
        public val target: String,
        public val agreementId: String?,
        public val progressType: String?,
        public val showBackButton: Boolean,
        public val showCloseButton: Boolean,
    ) : DeeplinkAction(DeeplinkUriBuilder.buildDeeplinkUri("/stories")), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(target)
            dest.writeString(agreementId)
            dest.writeString(progressType)
            // Booleans are stored as ints, 1 for true and 0 for false, and read back as "not 0".
            dest.writeInt(if (showBackButton) 1 else 0)
            dest.writeInt(if (showCloseButton) 1 else 0)
        }

        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<Stories> {
            override fun createFromParcel(parcel: Parcel): Stories = Stories(
                target = parcel.readString()!!,
                agreementId = parcel.readString(),
                progressType = parcel.readString(),
                showBackButton = parcel.readInt() != 0,
                showCloseButton = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Stories?> = arrayOfNulls(size)
        }
    }

    /**
     * Not a data class, so equals compares references and two actions with the same target are not
     * equal.
     */
    public class StatusScreenAction(
        public val target: String,
        public val additionalParams: Map<String, String?>?
    ) : DeeplinkAction(DeeplinkUriBuilder.buildDeeplinkUri("/status_screen")), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(target)
            // A leading 0/1 flag marks whether the map is present
            if (additionalParams == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(additionalParams.size)
                additionalParams.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }
        }

        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<StatusScreenAction> {
            override fun createFromParcel(parcel: Parcel): StatusScreenAction = StatusScreenAction(
                target = parcel.readString()!!,
                additionalParams = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // The layout after the presence flag is the entry count and then key/value
                        // strings. For example, {"a" to null} is written as 1, 1, "a", null.
                        val mapSize = parcel.readInt()
                        mutableMapOf<String, String?>().apply {
                            repeat(mapSize) {
                                // Keys come from a Map<String, …>, so they were never null and
                                // arrive without duplicates; values may be null. mutableMapOf
                                // keeps the written iteration order.
                                put(parcel.readString()!!, parcel.readString())
                            }
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<StatusScreenAction?> = arrayOfNulls(size)
        }
    }

    public data class Topup(
        public val amount: DepositAmount? = null,
        public val checkStartSession: Boolean = true,
        public val agreementId: String? = null,
        public val depositType: DepositType = DepositType.ExactAmount,
        public val suppressTopupNotice: Boolean = false,
        public val finishNavigation: FinishTopupNavigation = FinishTopupNavigation.BACK,
        public val openKycEds: Boolean = false,
    ) : DeeplinkAction(DeeplinkUriBuilder.buildDeeplinkUri("/topup")), Parcelable {

        public enum class FinishTopupNavigation {
            BACK, DEFAULT_SCREEN
        }

        public data class DepositAmount(
            public val currency: String,
            public val amount: BigDecimal,
        ) : Parcelable {

            public companion object CREATOR : Parcelable.Creator<DepositAmount> {
                override fun createFromParcel(parcel: Parcel): DepositAmount {
                    return DepositAmount(
                        currency = parcel.readString()!!,
                        amount = parcel.readSerializable() as BigDecimal
                    )
                }

                override fun newArray(size: Int): Array<DepositAmount?> = arrayOfNulls(size)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(currency)
                // BigDecimal goes through Java serialization and keeps its scale, so 10.50 is read
                // back as 10.50, not 10.5.
                dest.writeSerializable(amount)
            }

            override fun describeContents(): Int = 0
        }

        override fun describeContents(): Int = 0

        /**
         * Field order here is the wire format; createFromParcel reads the same seven values in the
         * same order, so any added, removed or reordered field must change both sides together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The 1/0 flag tells the reader whether DepositAmount's fields follow. They are
            // written inline rather than through writeParcelable, so no class name is stored and
            // the reader calls DepositAmount.CREATOR directly.
            amount?.let {
                dest.writeInt(1)
                amount.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            dest.writeInt(if (checkStartSession) 1 else 0)
            dest.writeString(agreementId)
            // Enums travel by name. Renaming a constant makes valueOf throw
            // IllegalArgumentException on data written before the rename.
            dest.writeString(depositType.name)
            dest.writeInt(if (suppressTopupNotice) 1 else 0)
            dest.writeString(finishNavigation.name)
            dest.writeInt(if (openKycEds) 1 else 0)
        }

        public companion object CREATOR : Parcelable.Creator<Topup> {
            override fun createFromParcel(parcel: Parcel): Topup {
                return Topup(
                    amount = parcel.readInt().let {
                        // Any nonzero flag counts as present, matching the 1 written for a
                        // non-null amount.
                        when (it) {
                            0 -> null
                            else -> DepositAmount.CREATOR.createFromParcel(parcel)
                        }
                    },
                    checkStartSession = parcel.readInt() != 0,
                    agreementId = parcel.readString(),
                    depositType = DepositType.valueOf(parcel.readString()!!),
                    suppressTopupNotice = parcel.readInt() != 0,
                    finishNavigation = FinishTopupNavigation.valueOf(parcel.readString()!!),
                    openKycEds = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Topup?> {
                return arrayOfNulls(size)
            }
        }
    }
}

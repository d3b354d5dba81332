package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.banners.api.PrizeHintEntity
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction

/**
 * The uri is never written to a parcel. Each subtype rebuilds it from a fixed path in its
 * constructor, so restored instances get the same uri.
 */
@Suppress("LongParameterList")
sealed class DeeplinkAction(
    val uri: Uri
) : BaseDeeplinkAction {

    data class PlusCheckout(
        val offerId: String,
        val productTarget: String,
        val deeplinkSuccess: String?,
        val deeplinkFailure: String?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/buy_plus")), Parcelable {
        /**
         * Reads in the same order as writeToParcel. The two non-null fields throw if their string
         * is missing, so reordering parameters means changing both places.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(offerId)
            parcel.writeString(productTarget)
            parcel.writeString(deeplinkSuccess)
            parcel.writeString(deeplinkFailure)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the companion is exposed as the static CREATOR field that Android looks
         * up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<PlusCheckout> {
            override fun createFromParcel(parcel: Parcel): PlusCheckout {
                return PlusCheckout(parcel)
            }

            override fun newArray(size: Int): Array<PlusCheckout?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PhoneTransfer(
        val agreementId: String?
    ) : DeeplinkAction(DeeplinkUris.withPath("/phone_transfer")), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agreementId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PhoneTransfer> {
            override fun createFromParcel(parcel: Parcel): PhoneTransfer {
                return PhoneTransfer(parcel)
            }

            override fun newArray(size: Int): Array<PhoneTransfer?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PlusHome(
        val deeplink: String?
    ) : DeeplinkAction(DeeplinkUris.withPath("/plus_home")), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deeplink)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlusHome> {
            override fun createFromParcel(parcel: Parcel): PlusHome {
                return PlusHome(parcel)
            }

            override fun newArray(size: Int): Array<PlusHome?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Products : DeeplinkAction(DeeplinkUris.withPath("/open_main_screen")),
        Parcelable {
        /**
         * The object has no state, but writes a placeholder int so a non-empty value is written.
         * The creator must read it back to keep the stream aligned.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Products> = object : Parcelable.Creator<Products> {
            override fun createFromParcel(parcel: Parcel): Products {
                parcel.readInt()
                // Returns the existing object instead of a new instance, so identity and equality
                // checks keep working after restore.
                return Products
            }

            override fun newArray(size: Int): Array<Products?> {
                return arrayOfNulls(size)
            }
        }
    }

    object PickPhoto : DeeplinkAction(DeeplinkUris.withPath("/pick_photo")), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<PickPhoto> = object : Parcelable.Creator<PickPhoto> {
            override fun createFromParcel(parcel: Parcel): PickPhoto {
                // Consumes the placeholder written by writeToParcel; dropping either side shifts
                // everything read after it.
                parcel.readInt()
                return PickPhoto
            }

            override fun newArray(size: Int): Array<PickPhoto?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PrizesSnackbar(
        val prizeHintEntities: List<PrizeHintEntity>,
        val duration: Long?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/snackbar_prizes")) {
        /**
         * Must read fields in exactly the order writeToParcel writes them, since a Parcel is
         * positional and has no field names.
         */
        companion object CREATOR : Parcelable.Creator<PrizesSnackbar> {
            override fun createFromParcel(parcel: Parcel): PrizesSnackbar {
                val size = parcel.readInt()
                return PrizesSnackbar(
                    prizeHintEntities = List(size) {
                        // A null entry throws here, because entries are written one by one with no
                        // per-entry null check.
                        parcel.readParcelable(PrizesSnackbar::class.java.classLoader)!!
                    },
                    duration = if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<PrizesSnackbar?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is the entry count, each entry, a 0/1 presence flag, then the long only when the
         * flag is 1. For two prizes and a 3000 duration that is int 2, two parcelables, int 1,
         * long 3000; a null duration writes int 0 and no long.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(prizeHintEntities.size)
            prizeHintEntities.forEach { prize ->
                writeParcelable(prize, flags)
            }
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(duration)
            }
        }
    }

    data class PdfPreview(
        val url: String,
        val fileName: String?,
        val isSharingEnabled: Boolean
    ) : DeeplinkAction(DeeplinkUris.withPath("/pdf_preview")), Parcelable {
        /**
         * The Boolean travels as an int: 1 for true, 0 for false. Any non-zero value reads back as
         * true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(fileName)
            parcel.writeInt(if (isSharingEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PdfPreview> {
            override fun createFromParcel(parcel: Parcel): PdfPreview {
                return PdfPreview(parcel)
            }

            override fun newArray(size: Int): Array<PdfPreview?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every subtype shares the "/pdf_load" uri. Only the concrete subclass tells which document to
     * load.
     */
    sealed class PdfLoad : DeeplinkAction(DeeplinkUris.withPath("/pdf_load")) {

        data class CreditTerms(
            val agreementId: String,
            val fileName: String?,
            val isSharingEnabled: Boolean
        ) : PdfLoad(), Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(agreementId)
                parcel.writeString(fileName)
                parcel.writeInt(if (isSharingEnabled) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<CreditTerms> {
                override fun createFromParcel(parcel: Parcel): CreditTerms {
                    return CreditTerms(parcel)
                }

                override fun newArray(size: Int): Array<CreditTerms?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class DepositTariff(
            val agreementId: String,
            val fileName: String?,
            val isSharingEnabled: Boolean
        ) : PdfLoad(), Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(agreementId)
                parcel.writeString(fileName)
                parcel.writeInt(if (isSharingEnabled) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DepositTariff> {
                override fun createFromParcel(parcel: Parcel): DepositTariff {
                    return DepositTariff(parcel)
                }

                override fun newArray(size: Int): Array<DepositTariff?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Report(
            val fileName: String?,
            val isSharingEnabled: Boolean,
            val agreementId: String?,
            val reportType: String,
            val reportVersion: String,
            val operationId: String?
        ) : PdfLoad(), Parcelable {
            /**
             * The read order follows the declared parameter order, with the nullable fileName
             * first and the Boolean second, and must match writeToParcel exactly.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(fileName)
                parcel.writeInt(if (isSharingEnabled) 1 else 0)
                parcel.writeString(agreementId)
                parcel.writeString(reportType)
                parcel.writeString(reportVersion)
                parcel.writeString(operationId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Report> {
                override fun createFromParcel(parcel: Parcel): Report {
                    return Report(parcel)
                }

                override fun newArray(size: Int): Array<Report?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

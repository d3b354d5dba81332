/*
 * Holds the inputs of the QR payment result screen as ScreenParams and writes them to and reads
 * them from an Android Parcel by hand. A Parcel is read in the order it was written, so
 * writeToParcel and CREATOR.createFromParcel must list the fields in the same sequence. Adding,
 * removing or reordering a field means changing both methods together.
 */
package com.yandex.bank.feature.qr.payments.internal.screens.result.presentation

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.qr.payments.api.data.ToolbarEntity
import java.math.BigDecimal

internal data class QrPaymentsResultScreenParams(
    val qrcScanId: String,
    val currency: String,
    val amount: BigDecimal,
    val qrcLink: String,
    val explicitAgreementId: String?,
    val merchantName: Text?,
    val merchantDescription: String?,
    val merchantLogoUrl: ThemedImageUrlEntity?,
    val sbpIcon: ThemedImageUrlEntity?,
    val checkId: String?,
    val toolbar: ToolbarEntity
) : ScreenParams {

    /**
     * amount is written with Java serialization, not as a string. Nullable strings and parcelables
     * are written as they are, so a null value comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrcScanId)
        parcel.writeString(currency)
        parcel.writeSerializable(amount)
        parcel.writeString(qrcLink)
        parcel.writeString(explicitAgreementId)
        parcel.writeParcelable(merchantName, flags)
        parcel.writeString(merchantDescription)
        parcel.writeParcelable(merchantLogoUrl, flags)
        parcel.writeParcelable(sbpIcon, flags)
        parcel.writeString(checkId)
        parcel.writeParcelable(toolbar, flags)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrPaymentsResultScreenParams> {
        override fun createFromParcel(parcel: Parcel): QrPaymentsResultScreenParams {
            // The four required strings and amount are cast with as, so a null read throws instead
            // of giving null, and toolbar is required the same way through !!. This class's own
            // class loader is passed so the nested parcelables can be found.
            return QrPaymentsResultScreenParams(
                qrcScanId = parcel.readString() as String,
                currency = parcel.readString() as String,
                amount = parcel.readSerializable() as BigDecimal,
                qrcLink = parcel.readString() as String,
                explicitAgreementId = parcel.readString(),
                merchantName = parcel.readParcelable(QrPaymentsResultScreenParams::class.java.classLoader),
                merchantDescription = parcel.readString(),
                merchantLogoUrl = parcel.readParcelable(QrPaymentsResultScreenParams::class.java.classLoader),
                sbpIcon = parcel.readParcelable(QrPaymentsResultScreenParams::class.java.classLoader),
                checkId = parcel.readString(),
                toolbar = parcel.readParcelable<ToolbarEntity>(QrPaymentsResultScreenParams::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<QrPaymentsResultScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}

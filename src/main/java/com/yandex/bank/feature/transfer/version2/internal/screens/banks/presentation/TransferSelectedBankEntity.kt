/*
 * Holds the bank chosen for a transfer, along with the result-screen header, the receiver's
 * details and optional request and transfer ids, and writes it to a Parcel by hand. Parcel values
 * are read back by position, so writeToParcel and ParcelCreator.createFromParcel must keep the
 * same field order.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.banks.presentation

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.transfer.utils.domain.entities.BankEntity
import com.yandex.bank.core.transfer.utils.domain.entities.ResultScreenHeader

internal data class TransferSelectedBankEntity(
    val bankEntity: BankEntity,
    val resultScreenHeader: ResultScreenHeader,
    val receiverName: String?,
    val receiverPhone: String,
    val requestId: String?,
    val transferId: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(bankEntity, flags)
        out.writeParcelable(resultScreenHeader, flags)
        out.writeString(receiverName)
        out.writeString(receiverPhone)
        out.writeString(requestId)
        out.writeString(transferId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferSelectedBankEntity> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TransferSelectedBankEntity> {
        /**
         * Reads the fields in the order writeToParcel wrote them. The !! on bankEntity,
         * resultScreenHeader and receiverPhone throws if a null comes back, while the three
         * nullable strings pass null through.
         */
        override fun createFromParcel(parcel: Parcel): TransferSelectedBankEntity = TransferSelectedBankEntity(
            bankEntity = parcel.readParcelable<BankEntity>(TransferSelectedBankEntity::class.java.classLoader)!!,
            resultScreenHeader = parcel.readParcelable<ResultScreenHeader>(TransferSelectedBankEntity::class.java.classLoader)!!,
            receiverName = parcel.readString(),
            receiverPhone = parcel.readString()!!,
            requestId = parcel.readString(),
            transferId = parcel.readString(),
        )

        override fun newArray(size: Int): Array<TransferSelectedBankEntity?> = arrayOfNulls(size)
    }
}

/*
 * Describes the bank chosen as a transfer destination, with a header for the result screen and an
 * optional transfer id and receiver name, and makes it Parcelable. Display fields are derived from
 * the BankEntity. equals, hashCode and toString cover only the four constructor values.
 */
package com.yandex.bank.feature.transfer.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.transfer.utils.domain.entities.BankEntity
import com.yandex.bank.core.transfer.utils.domain.entities.ResultScreenHeader

class TransferSelectedBankEntity(
    val bankEntity: BankEntity,
    val resultScreenHeader: ResultScreenHeader,
    val transferId: String?,
    val receiverName: String?
) : Parcelable {

    val title: String = bankEntity.title
    val themedImageUrl: ThemedImageUrlEntity? = bankEntity.themedImage
    /**
     * logoUrl is filled from bankId, not from an image field.
     */
    val logoUrl: String = bankEntity.bankId

    override fun describeContents(): Int {
        return 0
    }

    /**
     * title, themedImageUrl and logoUrl are left out of equality because they are computed from
     * bankEntity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferSelectedBankEntity) return false

        if (bankEntity != other.bankEntity) return false
        if (resultScreenHeader != other.resultScreenHeader) return false
        if (transferId != other.transferId) return false
        if (receiverName != other.receiverName) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with the multiply-by-31 scheme. A null string contributes 0, so two
        // entities whose ids are both null hash alike.
        var result = bankEntity.hashCode()
        result = 31 * result + resultScreenHeader.hashCode()
        result = 31 * result + (transferId?.hashCode() ?: 0)
        result = 31 * result + (receiverName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransferSelectedBankEntity(bankEntity=" + bankEntity + ", resultScreenHeader=" + resultScreenHeader +
            ", transferId=" + transferId + ", receiverName=" + receiverName + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The two Parcelables are written first, then the two nullable strings; createFromParcel
        // must read them in exactly this order.
        parcel.writeParcelable(bankEntity, flags)
        parcel.writeParcelable(resultScreenHeader, flags)
        parcel.writeString(transferId)
        parcel.writeString(receiverName)
    }

    class ParamsCreator : Parcelable.Creator<TransferSelectedBankEntity> {

        override fun createFromParcel(parcel: Parcel): TransferSelectedBankEntity {
            // This class's class loader is used to resolve the nested Parcelables. The !! turns a
            // missing value into an immediate NullPointerException.
            return TransferSelectedBankEntity(
                bankEntity = parcel.readParcelable(TransferSelectedBankEntity::class.java.classLoader)!!,
                resultScreenHeader = parcel.readParcelable(TransferSelectedBankEntity::class.java.classLoader)!!,
                transferId = parcel.readString(),
                receiverName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransferSelectedBankEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferSelectedBankEntity> = ParamsCreator()
    }
}

/*
 * Bundles a TransferInfo with a list of BankEntity values so they can pass through a Parcel
 * together. writeToParcel writes the TransferInfo through writeParcelable, then the bank count,
 * then each bank. createFromParcel reads the same sequence and uses the count to know how many
 * banks follow, so the order and the count prefix must stay in step. Equality and hash compare the
 * info and the list element by element.
 */
package com.yandex.bank.feature.transfer.internal.domain

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.transfer.utils.domain.entities.BankEntity
import com.yandex.bank.feature.transfer.api.entities.TransferInfo
import java.util.ArrayList

internal class BanksEntity(
    private val transferInfo: TransferInfo,
    private val banks: List<BankEntity>
) : Parcelable {

    fun getBanks(): List<BankEntity> = banks

    fun getTransferInfo(): TransferInfo = transferInfo

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(transferInfo, flags)
            writeInt(banks.size)
            for (bank in banks) {
                writeParcelable(bank, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BanksEntity) return false

        if (transferInfo != other.transferInfo) return false
        if (banks != other.banks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transferInfo.hashCode()
        result = 31 * result + banks.hashCode()
        return result
    }

    override fun toString(): String {
        return "BanksEntity(transferInfo=$transferInfo, banks=$banks)"
    }

    companion object CREATOR : Parcelable.Creator<BanksEntity> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BanksEntity {
            // readParcelable needs a class loader to resolve the class names that writeParcelable
            // stored. The !! throws if the first slot holds null.
            val transferInfo: TransferInfo = parcel.readParcelable(BanksEntity::class.java.classLoader)!!
            val size = parcel.readInt()
            // Elements are added as read, without a null check
            val banks = ArrayList<BankEntity?>(size)
            // For a size of 0 the loop never runs and the result has an empty bank list.
            for (i in 0 until size) {
                banks.add(parcel.readParcelable(BanksEntity::class.java.classLoader))
            }
            return BanksEntity(
                transferInfo = transferInfo,
                banks = banks as List<BankEntity>
            )
        }

        override fun newArray(size: Int): Array<BanksEntity?> {
            return arrayOfNulls(size)
        }
    }
}

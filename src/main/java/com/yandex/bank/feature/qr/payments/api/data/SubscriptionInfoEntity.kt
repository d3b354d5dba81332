/*
 * Describes a subscription offer (title, description, logo, optional sheet title and a list of
 * agreements) and flattens it into a Parcel by hand. The agreements are written as a count
 * followed by each entry's own fields, so the creator reads the count and then calls
 * AgreementEntity's creator that many times.
 */
package com.yandex.bank.feature.qr.payments.api.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.utils.text.Text

data class SubscriptionInfoEntity(
    val title: String,
    val description: String,
    val logo: ThemedImageUrlEntity,
    val agreementsSheetTitle: Text?,
    val agreements: List<AgreementEntity>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeParcelable(logo, flags)
        parcel.writeParcelable(agreementsSheetTitle, flags)
        // Count prefix: two agreements write 2, then the first agreement's four fields, then the
        // second's; an empty list writes just 0.
        parcel.writeInt(agreements.size)
        agreements.forEach {
            // Calls writeToParcel directly rather than writeParcelable, so no class name precedes
            // each entry; reading must use AgreementEntity.CREATOR directly to match.
            it.writeToParcel(parcel, flags)
        }
    }

    class SubscriptionInfoEntityCreator : Parcelable.Creator<SubscriptionInfoEntity> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfoEntity {
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val logo = parcel.readParcelable<ThemedImageUrlEntity>(
                SubscriptionInfoEntity::class.java.classLoader
            )!!
            val agreementsSheetTitle = parcel.readParcelable<Text>(
                SubscriptionInfoEntity::class.java.classLoader
            )
            val number = parcel.readInt()
            // Capacity is set to the count to avoid resizing; a count of 0 yields an empty list
            // and the loop body never runs.
            val list = ArrayList<AgreementEntity>(number)
            for (i in 0 until number) {
                list.add(AgreementEntity.CREATOR.createFromParcel(parcel))
            }
            return SubscriptionInfoEntity(title, description, logo, agreementsSheetTitle, list)
        }

        override fun newArray(size: Int): Array<SubscriptionInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionInfoEntity> = SubscriptionInfoEntityCreator()
    }
}

/*
 * Holds one introduction row, an optional themed image and its text, and parcels it by hand;
 * IntroductionScreenEntity calls this CREATOR directly to read its nested items.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity

data class IntroductionItemEntity(
    val image: ThemedImageUrlEntity?,
    val text: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The image may be null; writeParcelable records that, so readParcelable returns null for
        // it on the way back.
        writeParcelable(image, flags)
        writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<IntroductionItemEntity> {

        override fun createFromParcel(parcel: Parcel): IntroductionItemEntity = parcel.run {
            IntroductionItemEntity(
                image = readParcelable(IntroductionItemEntity::class.java.classLoader),
                text = readString()!!
            )
        }

        override fun newArray(size: Int): Array<IntroductionItemEntity?> = arrayOfNulls(size)

    }

}

/*
 * Describes an introduction screen, with optional image, title, optional button and item rows, and
 * parcels it by hand in a fixed order that createFromParcel mirrors.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ActionButtonEntity
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity

data class IntroductionScreenEntity(
    val image: ThemedImageUrlEntity?,
    val title: String,
    val button: ActionButtonEntity?,
    val items: List<IntroductionItemEntity>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(image, flags)
        writeString(title)
        writeParcelable(button, flags)
        // Items go out as a count followed by each item's own fields, with no per-item class name
        // or null marker; two items give 2, then image and text, then image and text again.
        writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IntroductionScreenEntity> {

        override fun createFromParcel(parcel: Parcel): IntroductionScreenEntity = parcel.run {
            IntroductionScreenEntity(
                image = readParcelable(IntroductionScreenEntity::class.java.classLoader),
                title = readString()!!,
                button = readParcelable(IntroductionScreenEntity::class.java.classLoader),
                items = List(readInt()) {
                    IntroductionItemEntity.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<IntroductionScreenEntity?> = arrayOfNulls(size)

    }

}

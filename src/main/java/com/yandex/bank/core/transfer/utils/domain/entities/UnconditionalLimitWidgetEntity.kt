/*
 * Holds a limit widget's text, optional image and action, type and light/dark themes, and makes it
 * Parcelable by hand: writeToParcel writes six fields in a fixed order and CREATOR reads them back
 * in that same order, so both must change together.
 */
package com.yandex.bank.core.transfer.utils.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.common.domain.entities.WidgetEntity

data class UnconditionalLimitWidgetEntity(
    val description: String,
    val image: ThemedImageUrlEntity?,
    val action: String?,
    val widgetType: WidgetEntity.Type,
    val darkTheme: WidgetEntity.Theme?,
    val lightTheme: WidgetEntity.Theme?
) : Parcelable {
    /**
     * The widget type is written as its enum name, so it travels as a plain string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeParcelable(image, flags)
        parcel.writeString(action)
        parcel.writeString(widgetType.name)
        parcel.writeParcelable(darkTheme, flags)
        parcel.writeParcelable(lightTheme, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnconditionalLimitWidgetEntity> {
        override fun createFromParcel(parcel: Parcel): UnconditionalLimitWidgetEntity {
            // Reads fields in write order; the non-null asserts fail if description or type were
            // null, and valueOf throws on an unknown type name.
            return UnconditionalLimitWidgetEntity(
                parcel.readString()!!,
                parcel.readParcelable(UnconditionalLimitWidgetEntity::class.java.classLoader),
                parcel.readString(),
                WidgetEntity.Type.valueOf(parcel.readString()!!),
                parcel.readParcelable(UnconditionalLimitWidgetEntity::class.java.classLoader),
                parcel.readParcelable(UnconditionalLimitWidgetEntity::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<UnconditionalLimitWidgetEntity?> {
            return arrayOfNulls(size)
        }
    }
}

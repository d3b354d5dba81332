// Stand-in for the bank SDK's me2me debit result page (missing from this checkout): the page that
// Me2MeDebitResultPageDto carries (header, the other bank, title, description), as Me2MeDebitResultScreenParams
// writes it into its parcel inline and reads it back through CREATOR.
package com.yandex.bank.feature.transfer.version2.internal.screens.me2me.confirm.domain

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.transfer.utils.domain.entities.BankEntity
import com.yandex.bank.core.transfer.utils.domain.entities.PageHeaderEntity

public data class Me2MeResultPageEntity(
    public val header: PageHeaderEntity,
    public val bankInfo: BankEntity,
    public val title: String,
    public val description: String,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(header, flags)
        parcel.writeParcelable(bankInfo, flags)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    public companion object CREATOR : Parcelable.Creator<Me2MeResultPageEntity> {
        public override fun createFromParcel(parcel: Parcel): Me2MeResultPageEntity = Me2MeResultPageEntity(
            header = parcel.readParcelable(PageHeaderEntity::class.java.classLoader)!!,
            bankInfo = parcel.readParcelable(BankEntity::class.java.classLoader)!!,
            title = parcel.readString()!!,
            description = parcel.readString()!!,
        )

        public override fun newArray(size: Int): Array<Me2MeResultPageEntity?> = arrayOfNulls(size)
    }
}

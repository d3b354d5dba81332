/*
 * Carries the debit result screen's inputs across a Parcel by hand: two identifiers, two result
 * page entities and a phone number. writeToParcel and createFromParcel must handle the fields in
 * the same order, because a Parcel is read in sequence and has no field names.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.me2me.result

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.feature.transfer.version2.internal.screens.me2me.confirm.domain.Me2MeResultPageEntity

/**
 * @param permissionRequestId – идентификатор запроса полномочий.
 * @param agreementId – идентификатор соглашения.
 * @param resultLoaderPage – данные для экрана-загрузчика.
 * @param undefinedResultPage – данные для экрана неизвестного результата.
 * @param phoneNumber – номер телефона.
 */
public data class Me2MeDebitResultScreenParams(
    val permissionRequestId: String,
    val agreementId: String,
    val resultLoaderPage: Me2MeResultPageEntity,
    val undefinedResultPage: Me2MeResultPageEntity,
    val phoneNumber: String
) : ScreenParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(permissionRequestId)
        parcel.writeString(agreementId)
        // Each page entity is written inline by its own writeToParcel, with no null marker or
        // class name, so the creator must read it back through Me2MeResultPageEntity.CREATOR at
        // this same position.
        resultLoaderPage.writeToParcel(parcel, flags)
        undefinedResultPage.writeToParcel(parcel, flags)
        parcel.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<Me2MeDebitResultScreenParams> {

        /**
         * Reads in write order: two strings, two entities, then a string. Each !! throws if its
         * string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel) = Me2MeDebitResultScreenParams(
            permissionRequestId = parcel.readString()!!,
            agreementId = parcel.readString()!!,
            resultLoaderPage = Me2MeResultPageEntity.CREATOR.createFromParcel(parcel),
            undefinedResultPage = Me2MeResultPageEntity.CREATOR.createFromParcel(parcel),
            phoneNumber = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Me2MeDebitResultScreenParams?> = arrayOfNulls(size)
    }
}

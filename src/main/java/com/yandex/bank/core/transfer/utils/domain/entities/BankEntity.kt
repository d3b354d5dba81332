/*
 * Parcelable bank record with a required id and title, an optional description and an optional
 * themed image; Parcelize generates the parcel code.
 */
package com.yandex.bank.core.transfer.utils.domain.entities

import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankEntity(
    val bankId: String,
    val title: String,
    val description: String?,
    val themedImage: ThemedImageUrlEntity?
) : Parcelable

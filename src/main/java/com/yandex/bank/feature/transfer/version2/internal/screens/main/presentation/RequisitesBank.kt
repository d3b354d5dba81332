/*
 * A bank's title and themed image; @Parcelize generates the Parcelable code so it fits in Bundles.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.presentation

import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RequisitesBank(
    val title: String,
    val image: ThemedImageUrlEntity
) : Parcelable

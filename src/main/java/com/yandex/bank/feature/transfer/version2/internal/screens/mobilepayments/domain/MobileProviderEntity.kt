/*
 * Describes a mobile provider by id, name and optional themed logo, made Parcelable through
 * @Parcelize so it can be placed in a Bundle.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.mobilepayments.domain

import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MobileProviderEntity(
    val logo: ThemedImageUrlEntity?,
    val id: String,
    val name: String
) : Parcelable

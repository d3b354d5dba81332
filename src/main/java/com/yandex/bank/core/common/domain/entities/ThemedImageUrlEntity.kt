/*
 * Parcelable pair of optional image URLs for light and dark themes.
 */
package com.yandex.bank.core.common.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThemedImageUrlEntity(
    val lightUrl: String?,
    val darkUrl: String?,
) : Parcelable

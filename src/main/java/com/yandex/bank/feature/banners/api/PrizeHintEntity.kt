/*
 * Parcelable pair of a prize hint id and its text.
 */
package com.yandex.bank.feature.banners.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrizeHintEntity(
    val prizeHintId: PrizeHintId,
    val text: String
) : Parcelable

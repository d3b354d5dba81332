/*
 * Inline Parcelable wrapper that keeps prize hint ids apart from plain strings.
 */
package com.yandex.bank.feature.banners.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class PrizeHintId(val value: String) : Parcelable

/*
 * Wraps a PIN string as an inline value class that can be parcelled.
 */
package com.yandex.bank.feature.pin.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class PinCode(val code: String): Parcelable

/*
 * Holds a PIN token string together with its uid as a parcelable data class.
 */
package com.yandex.bank.feature.pin.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PinTokenEntity(
    val token: String,
    val tokenUid: String,
) : Parcelable

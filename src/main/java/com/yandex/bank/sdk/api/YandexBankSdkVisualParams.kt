/*
 * Parcelable SDK display options; the defaults give a slidable view, no log-out and no coin image.
 */
package com.yandex.bank.sdk.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class YandexBankSdkVisualParams(
    val showAsSlidableView: Boolean = true,
    val showLogOut: Boolean = false,
    val coinImage: Int? = null
) : Parcelable

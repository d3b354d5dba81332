package com.yandex.plus.pay.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param mcc sim operator mcc
 * @param mnc sim operator mnc
 */
@Parcelize
public data class SimOperatorInfo(
    val mcc: String,
    val mnc: String,
) : Parcelable

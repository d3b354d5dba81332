// Stand-in for the payment SDK's missing AdditionalSettings: host-given options of the payment screens.
package com.yandex.payment.sdk.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.WidthMode

@Parcelize
data class AdditionalSettings(
    val widthMode: WidthMode = WidthMode.FULL_SCREEN_WIDTH,
) : Parcelable

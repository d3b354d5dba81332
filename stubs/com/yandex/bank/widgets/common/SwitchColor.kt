// Stand-in for the bank SDK's switch colours (missing from this checkout; imported as
// uikit.SwitchColor): the track colour of a switch that is on and of one that is off.
package com.yandex.bank.widgets.common

import android.content.Context
import android.content.res.ColorStateList
import com.yandex.bank.core.utils.ColorModel

data class SwitchColor(val checked: ColorModel, val unchecked: ColorModel) {

    fun resolveColorStateList(context: Context): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(checked.resolveColor(context), unchecked.resolveColor(context))
    )
}

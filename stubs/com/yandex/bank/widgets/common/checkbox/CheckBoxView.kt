// Stand-in for the bank SDK's check box widget (missing from this checkout): a plain check box.
package com.yandex.bank.widgets.common.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class CheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckBox(context, attrs)

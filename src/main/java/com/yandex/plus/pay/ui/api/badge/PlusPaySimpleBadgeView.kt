/*
 * A ConstraintLayout badge view that only calls applyDefaults with BadgeDefaults once, during
 * construction; @JvmOverloads provides the constructors that code and layout inflation use.
 */
package com.yandex.plus.pay.ui.api.badge

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import badges.BadgeDefaults
import viewutils.applyDefaults

internal class PlusPaySimpleBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        applyDefaults(BadgeDefaults)
    }
}

/*
 * Image view preset as a close button. applyStyle, run from init, gives it a borderless ripple
 * background from the theme, equal padding from a dimension, the centered close icon and an
 * accessibility description. It also makes the view clickable and focusable.
 */
package com.yandex.bank.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.yandex.bank.widgets.common.R.string as StringResources
import com.yandex.bank.widgets.common.R.dimen as DimenRes
import com.yandex.bank.widgets.common.R.drawable as DrawableRes

class CloseButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        applyStyle()
    }

    /**
     * Public, so it can be run again; each call overwrites any padding, background, icon and
     * description set since.
     */
    fun applyStyle() {
        val outValue = TypedValue()
        val theme = getContext().getTheme()
        // resolveRefs true follows theme references, so outValue.resourceId holds the drawable id
        // used below.
        theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackgroundBorderless, outValue, true)
        // getDimension returns pixels and toInt truncates, e.g. 10.5 becomes 10.
        val padding = resources.getDimension(DimenRes.close_button_padding).toInt()
        setPadding(padding, padding, padding, padding)
        background = ContextCompat.getDrawable(context, outValue.resourceId)
        setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableRes.ic_close))
        scaleType = ImageView.ScaleType.CENTER
        contentDescription = resources.getString(StringResources.close_button_description)
        isClickable = true
        isFocusable = true
    }
}

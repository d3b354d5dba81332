// Stand-in for the bank SDK's spoiler text (missing from this checkout; the balance of the dashboard card
// names it): a text inside a SpoilerFrameLayout, which covers it while the balance is hidden.
package com.yandex.bank.core.design.spoiler

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve

class SpoilerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context)

    private val spoiler = SpoilerFrameLayout(context).also {
        it.addView(textView)
        addView(it)
    }

    fun setText(text: Text) {
        textView.text = text.resolve(context)
    }

    fun setTextColor(color: ColorModel) {
        textView.setTextColor(color.resolveColor(context))
    }

    /** The colour of the cover drawn over the hidden text. */
    fun setParticleColor(color: ColorModel) {
        spoiler.setSpoilerColor(color)
    }

    fun setSpoilerStateListener(listener: (Boolean) -> Unit) {
        spoiler.setSpoilerStateListener(listener)
    }
}

// Stand-in for the bank SDK's chip view (missing from this checkout; ChipModels to ChipListView and its
// binding factory): one rounded chip of a horizontal chip list, showing its model's text.
package com.yandex.bank.widgets.common.chip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.toCharSequence
import com.yandex.bank.core.utils.ui.dp
import com.yandex.bank.widgets.common.R

class ChipModels(context: Context) : AppCompatTextView(context) {

    init {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        setPadding(12.dp, 6.dp, 12.dp, 6.dp)
        background = GradientDrawable().apply {
            cornerRadius = 16.dp.toFloat()
            setColor(context.getColor(R.color.circle_button_background))
        }
        setTextColor(context.getColor(R.color.circle_button_text_color))
    }

    fun bind(model: ChipModel) {
        text = model.text.toCharSequence(context)
    }

    data class ChipModel(val text: Text)
}

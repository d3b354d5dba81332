// Stand-ins for the bank SDK's requisite field helpers (missing from this checkout; ui.RequisiteFieldState,
// ui.RequisiteCopySpan and views.applyCopyable to CardRequisiteFieldView, and the view helpers show/hide
// that it calls on its binding's root): what one field of a card's requisites shows, the span that marks
// its value as the text to copy, and a tap on the field that copies that value.
package com.yandex.bank.feature.card.internal.presentation.carddetails

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.ui.copyToClipboard

/** One requisite: its hint, its value and whether the field offers copying it. */
internal data class RequisiteFieldState(
    val hint: Text,
    val text: Text,
    val isCopyEnabled: Boolean,
)

/** Marks the part of a text that a tap on a copyable view puts on the clipboard. */
internal class RequisiteCopySpan

/** A tap on the view copies the text that a RequisiteCopySpan marks in it (the first such text). */
internal fun View.applyCopyable() {
    setOnClickListener { view ->
        val text = view.findCopyText() ?: return@setOnClickListener
        view.context.copyToClipboard(text, "")
    }
}

private fun View.findCopyText(): CharSequence? {
    if (this is TextView) {
        val value = text
        if (value is Spanned) {
            value.getSpans(0, value.length, RequisiteCopySpan::class.java).firstOrNull()?.let { span ->
                return value.subSequence(value.getSpanStart(span), value.getSpanEnd(span))
            }
        }
    }
    if (this is ViewGroup) {
        for (index in 0 until childCount) {
            getChildAt(index).findCopyText()?.let { return it }
        }
    }
    return null
}

internal fun View.show() {
    visibility = View.VISIBLE
}

internal fun View.hide() {
    visibility = View.GONE
}

/*
 * An edit text for money amounts. Every constructor installs the shared input filter, and
 * rejections are forwarded to onInputFilterError. getMoney parses the current text into a
 * BigDecimal, and selection changes keep the caret after a lone zero.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.InputFilterUtils

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.yandex.bank.core.utils.NumberFormatUtils

import java.math.BigDecimal

class MoneyInputEditView : AppCompatEditText {

    constructor(
        context: Context
    ) : super(context) {
        setupInputFilter()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        setupInputFilter()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setupInputFilter()
    }

    /**
     * Read at each rejection rather than at setup, so it can be assigned after construction.
     */
    var onInputFilterError: (() -> Unit)? = null

    /**
     * Guards against re-entry, because setSelection below calls onSelectionChanged again.
     */
    private var selectionAdjusting = false

    fun getMoney(): BigDecimal {
        // Falls back to zero when the text is null or the parser returns null.
        val money = text?.toString()?.let { NumberFormatUtils.parseBigDecimal(it) } ?: BigDecimal.ZERO
        return money
    }

    override fun onSelectionChanged(
        selStart: Int,
        selEnd: Int
    ) {
        if (selectionAdjusting) {
            return
        }
        var newSelStart = selStart
        var newSelEnd = selEnd
        text?.let { text ->
            if (text.length == 1 && text[0] == '0' && selStart == 0 && selEnd == 0) {
                selectionAdjusting = true
                newSelStart = text.length
                newSelEnd = text.length
                setSelection(newSelStart, newSelEnd)
                selectionAdjusting = false
            }
        }
        // Passes the adjusted positions on, so the parent sees the corrected caret rather than the
        // requested one.
        super.onSelectionChanged(newSelStart, newSelEnd)
    }

    private fun setupInputFilter() {
        InputFilterUtils.applyInputFilter(this) {
            onInputFilterError?.invoke()
        }
    }

    companion object
}

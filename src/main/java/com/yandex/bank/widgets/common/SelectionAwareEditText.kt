package com.yandex.bank.widgets.common

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

class SelectionAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {
    var onSelectionChanged: ((EditText) -> Unit)? = null

    var shouldRestoreSavedInstanceState: Boolean = true

    /**
     * With the switch off, the superclass restores from null instead of the given state; the flag
     * is read when restoring, not only when saving.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        return super.onRestoreInstanceState(
            when {
                shouldRestoreSavedInstanceState -> state
                else -> null
            }
        )
    }

    override fun onSaveInstanceState(): Parcelable? {
        // super is always called, only the returned state is dropped
        val savedState = super.onSaveInstanceState()
        return when {
            shouldRestoreSavedInstanceState -> savedState
            else -> null
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The callback receives this view and runs before the superclass handles the new
        // selection.
        onSelectionChanged?.invoke(this)
        super.onSelectionChanged(selStart, selEnd)
    }
}

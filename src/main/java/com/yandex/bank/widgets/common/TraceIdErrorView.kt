/*
 * Shows a trace id as one centered, end-ellipsized line of text. setState formats the text from a
 * string resource and stores the state. A click copies the stored id to the clipboard under the
 * label "trace_id" and shows a tooltip anchored to this view.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.R.string as StringResources
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.ui.copyToClipboard

class TraceIdErrorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defStyle) {

    data class State(
        val traceId: String
    )

    private var state: State? = null

    init {
        setOnClickListener { view -> copyTraceId(context, view) }
        // A long id is cut at the end rather than wrapped, but the full id from state is still
        // what gets copied.
        maxLines = 1
        gravity = Gravity.CENTER
        ellipsize = TextUtils.TruncateAt.END
    }

    private fun copyTraceId(context: Context, view: View) {
        // Until setState is called, state is null, so a click copies nothing and no tooltip
        // appears.
        state?.traceId?.let {
            context.copyToClipboard(it, "trace_id")
            Tooltip
                .Builder
                .createBuilder(context)
                .setSubtitle(Text.fromResource(StringResources.trace_id_tooltip_text))
                .build()
                .show(this)
        }
    }

    fun setState(state: State) {
        text = resources.getString(StringResources.trace_id, state.traceId)
        this@TraceIdErrorView.state = state
    }
}

/*
 * Reports each child added to or removed from this FrameLayout to an optional listener, after the
 * framework's own handling runs; with no listener set, it behaves as a plain FrameLayout.
 */
package com.yandex.bank.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class FrameLayoutAddViewAware @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener : Listener? = null

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        listener?.onViewAdded(child)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        listener?.onViewRemoved(child)
    }

    interface  Listener {
        fun onViewRemoved(view: View)
        fun onViewAdded(view: View)
    }
}

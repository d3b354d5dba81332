// Stand-ins for the bank SDK's tooltip popup and its geometry (missing from this checkout;
// popup.BubblePopupWindow and popup.BubbleGeometry to TooltipPopupBubble): the popup window a tooltip
// bubble is shown in, and where a view is on the screen.
package com.yandex.bank.widgets.tooltip

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow

class BubblePopupWindow(contentView: View, width: Int, height: Int) : PopupWindow(contentView, width, height)

object BubbleGeometry {

    /** The view's top-left corner on the screen. */
    fun locationOf(view: View): Point {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

    /** The view's bounds on the screen. */
    fun rectOf(view: View): Rect {
        val location = locationOf(view)
        return Rect(location.x, location.y, location.x + view.width, location.y + view.height)
    }

    /** Whether any part of the view is shown on the screen. */
    fun isVisible(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())
}

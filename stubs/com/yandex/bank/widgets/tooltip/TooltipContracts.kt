// Stand-ins for the bank SDK's tooltip contracts (missing from this checkout; widgets.Tooltip,
// widgets.TooltipHostListener and widgets.TooltipTags to TooltipPopupBubble): a shown tooltip that
// can be hidden, a screen that keeps track of the tooltips shown over it, and the view tag under which
// an anchor view keeps its tooltip.
package com.yandex.bank.widgets.tooltip

import com.yandex.bank.widgets.common.R

interface Tooltip {

    fun hide()
}

interface TooltipHostListener {

    fun registerTooltip(tooltip: Tooltip)
}

object TooltipTags {

    val bubbleTag: Int = R.id.bubbleTag
}

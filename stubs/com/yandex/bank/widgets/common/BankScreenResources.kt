// Stand-in for more of the bank SDK's resource tables (missing from this checkout; design.DrawableResources,
// strings.StringResources, bankstrings.BankStringsResources, images.AvatarDrawables, widgetres.ViewTags,
// theme.ThemeAttrs and balance.isBalance to their callers): the drawables, texts, view tags and theme
// attributes its cards, menu, dashboard and transfer lists read, and the mark of the dashboard's collapsing
// balance view.
package com.yandex.bank.widgets.common

import android.view.View

object DrawableResources {
    @JvmField val card_background = R.drawable.bank_card_background
}

object StringResources {
    @JvmField val balance_hidden = R.string.bank_balance_hidden
    @JvmField val transferHeaderTitle = R.string.bank_transfer_header_title
}

object AvatarDrawables {
    @JvmField val plusBackground = R.drawable.bank_avatar_plus_background
}

/** Tags (string resources) that mark the dashboard's views in layouts. */
object ViewTags {
    @JvmField val balanceTag = R.string.bank_balance_tag
    @JvmField val headerTag = R.string.bank_header_tag
}

object ThemeAttrs {
    @JvmField val linkColor = android.R.attr.textColorLink
}

/** Whether the view is the dashboard's collapsing balance (the dashboard layout puts it in its app bar). */
var View.isBalance: Boolean
    get() = getTag(R.id.bank_is_balance) == true
    set(value) = setTag(R.id.bank_is_balance, value)

// Stand-ins for the bank SDK's DivKit context glue (missing from this checkout; ht.DivContextOwner to
// DivContextProperty): a screen that owns the div context its child screens share, and the factory
// that makes a screen's div context, from its activity or inside its parent's one.
package com.yandex.bank.feature.divkit.internal.ui

import androidx.fragment.app.Fragment
import com.yandex.div.core.Div2Context

interface DivContextOwner {

    val divContext: Div2Context
}

object DivContextFactory {

    fun create(fragment: Fragment): Div2Context = Div2Context(fragment.requireActivity())

    fun fromParent(fragment: Fragment, parent: Div2Context): Div2Context = Div2Context(parent)
}

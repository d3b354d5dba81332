// Plain stand-in for DivKit's context (the maker's renderer, not in this checkout; dc0.DivContext to
// the bank's DivKit glue): the context that div views are made in, wrapping the screen's context.
// Nothing here renders divs.
package com.yandex.div.core

import android.content.Context
import android.content.ContextWrapper

open class Div2Context(baseContext: Context) : ContextWrapper(baseContext)

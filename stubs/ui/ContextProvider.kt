// Stand-in for the view DSL's context holder (package ui, outside this checkout): a view that hands out its
// context to the DSL builders.
package ui

import android.content.Context

interface ContextProvider {
    val ctx: Context
}

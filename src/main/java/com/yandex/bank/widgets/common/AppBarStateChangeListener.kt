/*
 * Holds only a nested enum naming two app bar states, expanded and collapsed.
 */
package com.yandex.bank.widgets.common

class AppBarStateChangeListener {
    enum class State {
        EXPANDED,
        COLLAPSED
    }
}

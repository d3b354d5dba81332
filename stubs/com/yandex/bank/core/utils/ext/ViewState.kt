// Stand-in for the bank SDK's view-state names (missing from this checkout): the drawable states a
// colour of a colour state list applies to (see stateList).
package com.yandex.bank.core.utils.ext

enum class ViewState(val stateSet: IntArray) {
    PRESSED(intArrayOf(android.R.attr.state_pressed)),
    UNPRESSED(intArrayOf(-android.R.attr.state_pressed, android.R.attr.state_enabled)),
    ENABLED(intArrayOf(android.R.attr.state_enabled)),
    DISABLED(intArrayOf(-android.R.attr.state_enabled)),
}

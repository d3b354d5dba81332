// Stand-in for the bank SDK's themed value holder (missing from this checkout; model.ValueHolder and
// holders.ValueHolder to its callers): one value for the dark theme and one for the light theme.
package com.yandex.bank.core.utils

data class ValueHolder<T>(
    val dark: T,
    val light: T
)

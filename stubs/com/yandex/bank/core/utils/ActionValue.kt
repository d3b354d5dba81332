// Stand-in for the bank SDK's action value (missing from this checkout; imported as
// action.ActionValue): the action (a deeplink or an action name) that a widget's button carries to
// its listener.
package com.yandex.bank.core.utils

@JvmInline
value class ActionValue(val value: String)

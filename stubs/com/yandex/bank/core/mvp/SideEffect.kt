// Stand-in for the bank SDK's side effect type (missing from this checkout): a one-off event that a view
// model sends to its screen (a message, a navigation), as against the state the screen shows.
package com.yandex.bank.core.mvp

interface SideEffect

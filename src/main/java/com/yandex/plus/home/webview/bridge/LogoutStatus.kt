/*
 * Maps a logout result to the bridge status: ERROR becomes FAILED and CANCEL becomes CANCELED.
 */
package com.yandex.plus.home.webview.bridge

import logout.LogoutResult

public fun LogoutResult.toLogoutStatus(): LogoutStatus = when (this) {
    LogoutResult.SUCCESS -> LogoutStatus.SUCCESS
    LogoutResult.ERROR -> LogoutStatus.FAILED
    LogoutResult.CANCEL -> LogoutStatus.CANCELED
}

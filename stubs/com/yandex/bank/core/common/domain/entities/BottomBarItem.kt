// Stand-ins for the bank SDK's bottom-bar entities (missing from this checkout; BottomBarItem was
// imported as bottombar.BottomBarItem): one tab of the bank's bottom bar as the remote config
// BankMobileTabBarConfig describes it, and the icon named by the config's image id.
package com.yandex.bank.core.common.domain.entities

import com.yandex.bank.core.utils.text.Text

data class BottomBarItem(
    val id: BottomBarItemId,
    val title: Text,
    val icon: BottomBarIcon,
    val deeplink: String?,
)

data class BottomBarIcon(val imageId: String) {

    companion object {
        fun fromValue(value: String): BottomBarIcon = BottomBarIcon(value)
    }
}

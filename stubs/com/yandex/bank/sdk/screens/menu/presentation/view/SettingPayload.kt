// Stand-in for the bank SDK's user info state of its menu (missing from this checkout; settings.SettingPayload
// to UserInfoView, another class than the passport's settings.SettingPayload): the user's name, e-mail,
// avatar, Plus subscription and the DivKit block shown under them.
package com.yandex.bank.sdk.screens.menu.presentation.view

import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.div2.DivData

data class SettingPayload(
    val title: Text,
    val email: Text,
    val avatar: ImageModel?,
    val hasPlus: Boolean,
    val divData: DivData?,
)

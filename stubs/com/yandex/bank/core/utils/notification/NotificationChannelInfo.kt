// Stand-in for the bank SDK's notification channel description (missing from this checkout;
// imported as notification.NotificationChannelInfo): one push channel that the remote config
// NotificationChannels lists, with the name shown to the user and the channel's importance.
package com.yandex.bank.core.utils.notification

import com.yandex.bank.core.utils.text.Text

data class NotificationChannelInfo(
    val id: String,
    val name: Text,
    val description: String?,
    val priority: Int,
)

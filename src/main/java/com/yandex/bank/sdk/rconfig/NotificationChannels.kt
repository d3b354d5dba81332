/*
 * Describes the remote-config payload of notification channels: Moshi reads a JSON object with a
 * "channels" array into these classes, and toModel turns each entry into a
 * NotificationChannelInfo. Only description may be absent, and it then defaults to null.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.notification.NotificationChannelInfo

@JsonClass(generateAdapter = true)
internal data class NotificationChannels(
    @Json(name = "channels")
    val channels: List<BankNotificationChannel>,
) {

    @JsonClass(generateAdapter = true)
    data class BankNotificationChannel(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: Text,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "priority")
        val priority: Int,
    ) {
        /**
         * Passes the four fields positionally, so their order must match the
         * NotificationChannelInfo constructor.
         */
        fun toModel(): NotificationChannelInfo {
            return NotificationChannelInfo(
                id,
                name,
                description,
                priority
            )
        }
    }
}

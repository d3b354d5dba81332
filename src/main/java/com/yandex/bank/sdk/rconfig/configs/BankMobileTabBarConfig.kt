package com.yandex.bank.sdk.rconfig.configs

import com.yandex.bank.core.common.domain.entities.BottomBarItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.domain.entities.BottomBarIcon
import com.yandex.bank.core.common.domain.entities.BottomBarItemId
import com.yandex.bank.core.utils.text.Text

@JsonClass(generateAdapter = true)
data class BankMobileTabBarConfig(
    @Json(name = "items")
    val items: List<TabBarItem>
) {

    @JsonClass(generateAdapter = true)
    data class TabBarItem(
        @Json(name = "id")
        val id: String,
        @Json(name = "title")
        val title: Text,
        @Json(name = "image_id")
        val imageId: String,
        @Json(name = "deeplink")
        val deeplink: String? = null
    ) {
        /**
         * Converts a config item into the domain model, passing title and deeplink through
         * unchanged.
         */
        fun toDomainItem(): BottomBarItem {
            // An id that BottomBarItemId does not recognise throws IllegalStateException with this
            // message, so the conversion fails instead of silently dropping the item.
            val itemId = checkNotNull(BottomBarItemId.findById(id)) {
                "Unknown bottom bar item: $id"
            }
            return BottomBarItem(
                itemId,
                title,
                BottomBarIcon.fromValue(imageId),
                deeplink
            )
        }
    }
}

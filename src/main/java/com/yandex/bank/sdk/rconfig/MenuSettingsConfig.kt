/*
 * Models a menu as a required list of items, each with an action string, an icon URL string and a
 * title Text, all mapped by generated Moshi adapters. The companion builds fixed items locally.
 * Each factory pairs one private action constant with an icon URL and a string resource for its
 * title.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.widgets.common.R

@JsonClass(generateAdapter = true)
internal data class MenuSettingsConfig(
    @Json(name = "menu")
    val menuItems: List<MenuItem>
) {

    @JsonClass(generateAdapter = true)
    internal data class MenuItem(
        @Json(name = "action")
        val action: String,
        @Json(name = "icon")
        val iconUrl: String,
        @Json(name = "title")
        val title: Text
    )

    /**
     * The action strings are private, so code outside this class can reach these values only
     * through the factories below.
     */
    companion object {
        private const val SHOW_ACCOUNT_STATUS = "banksdk://settings.action/show_account_status"
        private const val SHOW_ACCOUNT_TARIFF = "banksdk://settings.action/show_account_tariff"
        private const val SHOW_ABOUT = "banksdk://settings.action/show_about"
        private const val SHOW_SETTINGS = "banksdk://settings.action/show_settings"
        private const val FAQ = "banksdk://settings.action/faq"

        /**
         * Each call returns a new MenuItem, and as a data class, two calls compare equal.
         */
        fun createFaqItem() = MenuItem(
            action = FAQ,
            iconUrl = "https://icons.example/get-fintech/5967627/FAQ_v2",
            title = Text.resource(R.string.bank_sdk_faq_title)
        )

        fun createAccountStatusItem() = MenuItem(
            action = SHOW_ACCOUNT_STATUS,
            iconUrl = "https://icons.example/get-fintech/6146621/Levels_v2",
            title = Text.resource(R.string.bank_sdk_account_status_title)
        )

        fun createTariffItem() = MenuItem(
            action = SHOW_ACCOUNT_TARIFF,
            iconUrl = "https://icons.example/get-fintech/6146621/Plan_v2",
            title = Text.resource(R.string.bank_sdk_tariff_title)
        )

        /**
         * Only the title resource depends on isApp: true picks the app title and false picks the
         * SDK title, while the action and icon stay the same.
         */
        fun createAboutItem(isApp: Boolean): MenuItem {
            val title = if (isApp) {
                R.string.bank_sdk_about_app_title
            } else {
                R.string.bank_sdk_about_sdk_title
            }
            return MenuItem(
                action = SHOW_ABOUT,
                iconUrl = "https://icons.example/get-fintech/6146621/About_v2",
                title = Text.resource(title)
            )
        }

        fun createSettingsItem() = MenuItem(
            action = SHOW_SETTINGS,
            iconUrl = "https://icons.example/get-fintech/6146621/Settings_v2",
            title = Text.resource(R.string.bank_sdk_settings_title)
        )

    }
}

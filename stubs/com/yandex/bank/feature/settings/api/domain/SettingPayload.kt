// Stand-in for the bank SDK's settings-row payload (missing from this checkout; SettingsItemEntity
// names it in its own package): what a settings row carries besides its texts; a plain row carries
// nothing.
package com.yandex.bank.feature.settings.api.domain

sealed class SettingPayload {

    object Empty : SettingPayload()
}

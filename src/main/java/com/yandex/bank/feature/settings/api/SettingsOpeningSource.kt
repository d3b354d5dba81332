/*
 * Two-value enum, MENU or TRANSFERS, with no behavior attached.
 */
package com.yandex.bank.feature.settings.api

enum class SettingsOpeningSource {
    MENU, TRANSFERS
}

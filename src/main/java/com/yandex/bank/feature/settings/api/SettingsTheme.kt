/*
 * Three-value enum, LIGHT, DARK or SYSTEM, with no behavior attached.
 */
package com.yandex.bank.feature.settings.api

enum class SettingsTheme {
    LIGHT, DARK, SYSTEM
}

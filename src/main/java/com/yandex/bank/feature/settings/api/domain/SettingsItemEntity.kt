/*
 * Holds one settings row for the domain layer: a key, a display Type, optional texts, image and
 * action string, enabled, checked and loading flags, and a payload that defaults to
 * SettingPayload.Empty.
 */
package com.yandex.bank.feature.settings.api.domain

import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.core.utils.text.Text

data class SettingsItemEntity(
    val key: String,
    val type: Type,
    val title: Text? = null,
    val description: Text? = null,
    val enabled: Boolean = true,
    val checked: Boolean = false,
    val action: String? = null,
    val isLoading: Boolean = false,
    val image: ImageModel? = null,
    val payload: SettingPayload = SettingPayload.Empty,
) {
    enum class Type {
        SWITCH,
        GOTO,
        EDIT,
        SOON,
        NONE,
        THEME,
    }
}

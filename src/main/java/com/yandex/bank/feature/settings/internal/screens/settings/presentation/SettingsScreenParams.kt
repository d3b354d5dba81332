/*
 * Parcelable navigation parameters that carry the source from which the settings screen was
 * opened.
 */
package com.yandex.bank.feature.settings.internal.screens.settings.presentation

import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.feature.settings.api.SettingsOpeningSource
import kotlinx.parcelize.Parcelize

@Parcelize
internal class SettingsScreenParams(
    val source: SettingsOpeningSource,
) : ScreenParams

/*
 * Parcelable navigation parameters: the status screen target plus optional extra parameters whose
 * values may be null.
 */
package com.yandex.bank.feature.status.screen.api

import com.yandex.bank.core.navigation.ScreenParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatusScreenParams(
    val target: String,
    val additionalParams: Map<String, String?>?,
) : ScreenParams

/*
 * Parcelable screen arguments: optional title and subtitle, plus an agreementId that is always
 * required.
 */
package com.yandex.bank.feature.savings.internal.screens.lock

import com.yandex.bank.core.navigation.ScreenParams
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SavingsAccountLockParams(
    val title: String?,
    val subtitle: String?,
    val agreementId: String
) : ScreenParams

/*
 * Parcelable screen arguments where title, subtitle and currentName may be null but agreementId
 * may not.
 */
package com.yandex.bank.feature.savings.internal.screens.name

import com.yandex.bank.core.navigation.ScreenParams
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SavingsAccountNameParams(
    val title: String?,
    val subtitle: String?,
    val currentName: String?,
    val agreementId: String
) : ScreenParams

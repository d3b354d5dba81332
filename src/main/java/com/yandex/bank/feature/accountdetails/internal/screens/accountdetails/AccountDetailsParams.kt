/*
 * Navigation parameters carrying the agreement id, made Parcelable by the Parcelize plugin.
 */
package com.yandex.bank.feature.accountdetails.internal.screens.accountdetails

import com.yandex.bank.core.navigation.ScreenParams
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AccountDetailsParams(
    val agreementId: String
) : ScreenParams

/*
 * Wraps the public main-screen arguments in a ScreenParams whose Parcelable code @Parcelize
 * generates for navigation.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.presentation

import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.feature.transfer.version2.api.TransferMainScreenArguments
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class TransferMainScreenParams(
    val args: TransferMainScreenArguments
) : ScreenParams

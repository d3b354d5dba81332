/*
 * Parcelable display data for a button: a themed left image, primary text and optional secondary
 * text.
 */
package com.yandex.bank.feature.qr.payments.internal.screens.amount.presentation

import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.utils.text.Text
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets instances nest inside QrPaymentsAmountScreenParams.
 */
@Parcelize
internal data class StadiumButtonState(
    val leftImageUrl: ThemedImageUrlEntity,
    val primaryText: Text,
    val secondaryText: Text?,
) : Parcelable

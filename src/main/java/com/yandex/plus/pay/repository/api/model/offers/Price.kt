/*
 * Pairs an exact BigDecimal amount with a currency string, parcelable between Android components.
 */
package com.yandex.plus.pay.repository.api.model.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class Price(
    val amount: BigDecimal,
    val currency: String
) : Parcelable

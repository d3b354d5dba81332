/*
 * Parcelable argument bundle implementing ScreenParams; nullable paymentPurpose and
 * stadiumButtonState may be absent.
 */
package com.yandex.bank.feature.qr.payments.internal.screens.amount.presentation

import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.core.transfer.utils.domain.entities.PageHeaderEntity
import com.yandex.bank.feature.qr.payments.api.data.AgreementEntity
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property in declaration order, so each property type,
 * agreements elements included, must be parcelable.
 */
@Parcelize
internal data class QrPaymentsAmountScreenParams(
    val currency: String,
    val amount: BigDecimal,
    val paymentPurpose: String?,
    val stadiumButtonState: StadiumButtonState?,
    val qrcLink: String,
    val qrcScanId: String,
    val header: PageHeaderEntity,
    val agreements: List<AgreementEntity>,
    val agreementsSheetTitle: String
) : ScreenParams

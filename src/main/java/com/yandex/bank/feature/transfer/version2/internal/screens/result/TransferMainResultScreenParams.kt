/*
 * Carries the data the transfer result screen needs, with one parcelable data class for each kind
 * of transfer. The sealed interface fixes the fields that every kind exposes: the result page, a
 * check id, a session id, the amount and a nullable transfer id. Each class adds the data for its
 * own kind. Requisite transfers share a nested interface for bank label, account number and source
 * agreement. Because every concrete class uses @Parcelize, each field type must itself be writable
 * to a Parcel.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.result

import com.yandex.bank.core.common.domain.entities.MoneyEntity
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.feature.transfer.version2.internal.entities.TransferResultPageEntity
import com.yandex.bank.feature.transfer.version2.internal.screens.phone.PhoneInputSource
import com.yandex.bank.feature.transfer.version2.internal.screens.requisites.presentation.MiddleNameEntity
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, its direct subtypes must stay in this module and package, which lets a when over
 * these params be exhaustive without an else branch.
 */
internal sealed interface TransferMainResultScreenParams : ScreenParams {

    val resultPage: TransferResultPageEntity
    val checkId: String
    /**
     * Every implementation keeps this nullable, so screens reading it must handle a missing
     * transfer id.
     */
    val transferId: String?
    val transferSessionId: String
    /**
     * sourceAgreementId is not declared here because Me2MeTopupParams and AftTopupParams have
     * none; code that needs it must check the concrete type first.
     */
    val money: MoneyEntity

    @Parcelize
    data class MobilePaymentParams(
        override val resultPage: TransferResultPageEntity,
        val phone: String,
        val providerId: String,
        override val money: MoneyEntity,
        val sourceAgreementId: String,
        override val checkId: String,
        override val transferId: String?,
        override val transferSessionId: String
    ) : TransferMainResultScreenParams

    /**
     * This nested interface is not sealed, so a when that matches TransferRequisiteParams as one
     * branch cannot be exhaustive over its two classes without an else.
     */
    interface TransferRequisiteParams : TransferMainResultScreenParams {
        val bankLabel: String
        val accountNumber: String
        val sourceAgreementId: String

        /**
         * Person variant: names the recipient by first, last and middle name, where the middle
         * name is wrapped in its own entity type.
         */
        @Parcelize
        data class RequisitesPersonTransferParams(
            override val resultPage: TransferResultPageEntity,
            override val accountNumber: String,
            val bic: String,
            val firstName: String,
            val lastName: String,
            val middleName: MiddleNameEntity,
            override val bankLabel: String,
            val paymentPurpose: String?,
            override val money: MoneyEntity,
            override val sourceAgreementId: String,
            override val checkId: String,
            override val transferId: String?,
            override val transferSessionId: String
        ) : TransferRequisiteParams

        /**
         * Legal variant: identifies the recipient by inn and beneficiaryName and records whether
         * VAT is included.
         */
        @Parcelize
        data class RequisitesLegalTransferParams(
            override val resultPage: TransferResultPageEntity,
            override val accountNumber: String,
            val bic: String,
            val inn: String,
            val beneficiaryName: String,
            val vatIncluded: Boolean,
            override val bankLabel: String,
            val paymentPurpose: String?,
            override val money: MoneyEntity,
            override val sourceAgreementId: String,
            override val checkId: String,
            override val transferId: String?,
            override val transferSessionId: String
        ) : TransferRequisiteParams
    }

    /**
     * Points at its target by a plain targetId, unlike SelfTransferParams, which holds both
     * agreement ids.
     */
    @Parcelize
    data class SelfTopupParams(
        val sourceAgreementId: String,
        override val resultPage: TransferResultPageEntity,
        val targetId: String,
        override val money: MoneyEntity,
        override val checkId: String,
        override val transferId: String?,
        override val transferSessionId: String
    ) : TransferMainResultScreenParams

    @Parcelize
    data class SelfTransferParams(
        override val resultPage: TransferResultPageEntity,
        val sourceAgreementId: String,
        val targetAgreementId: String,
        override val money: MoneyEntity,
        override val checkId: String,
        override val transferId: String?,
        override val transferSessionId: String
    ) : TransferMainResultScreenParams

    /**
     * comment and requestId may be null, while phoneInputSource records how the phone number was
     * entered.
     */
    @Parcelize
    data class PhoneTransferParams(
        override val resultPage: TransferResultPageEntity,
        val phone: String,
        val bankId: String,
        val comment: String?,
        val requestId: String?,
        val phoneInputSource: PhoneInputSource,
        override val money: MoneyEntity,
        val sourceAgreementId: String,
        override val checkId: String,
        override val transferId: String?,
        override val transferSessionId: String
    ) : TransferMainResultScreenParams

    /**
     * Has no source agreement, only a target agreement and a bankId.
     */
    @Parcelize
    data class Me2MeTopupParams(
        override val resultPage: TransferResultPageEntity,
        override val money: MoneyEntity,
        override val checkId: String,
        override val transferId: String?,
        val targetAgreementId: String,
        val bankId: String,
        override val transferSessionId: String
    ) : TransferMainResultScreenParams

    /**
     * Like Me2MeTopupParams, it has no source agreement, but it names a cardId in place of a
     * bankId.
     */
    @Parcelize
    data class AftTopupParams(
        override val resultPage: TransferResultPageEntity,
        override val money: MoneyEntity,
        override val checkId: String,
        override val transferId: String?,
        override val transferSessionId: String,
        val targetAgreementId: String,
        val cardId: String
    ) : TransferMainResultScreenParams
}

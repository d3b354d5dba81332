/*
 * Lists eight named transfer kinds as a closed set for exhaustive matching.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

internal enum class GeneralTransferType {
    SELF,
    SELF_TOPUP,
    PHONE,
    REQUISITES_PERSON,
    REQUISITES_LEGAL,
    ME2ME_TOPUP,
    AFT_TOPUP,
    MOBILE_PAYMENT
}

/*
 * Names the possible identification statuses of a user as enum constants.
 */
package com.yandex.bank.sdk.network.dto

internal enum class UserIdentificationStatus {
    NOT_REGISTERED,
    ANONYMOUS,
    IDENTIFIED,
    KYC,
    KYC_EDS
}

/*
 * Lists the five identification statuses a user can have.
 */
package com.yandex.bank.sdk.common.entities

internal enum class UserIdentificationStatusEntity {
    NOT_REGISTERED,

    ANONYMOUS,

    IDENTIFIED,

    KYC,

    KYC_EDS
}

/*
 * Request outcomes carried in the status field of OldTwoFactorAuthResponse.
 */
package com.yandex.bank.core.utils.dto

enum class RequestStatus {
    SUCCESS,
    AUTHENTICATION_REQUIRED,
    FAIL,
    UNKNOWN
}

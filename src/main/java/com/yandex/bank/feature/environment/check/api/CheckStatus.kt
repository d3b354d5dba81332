/*
 * Two-valued outcome, SUCCESS or FAIL, for an environment check.
 */
package com.yandex.bank.feature.environment.check.api

internal enum class CheckStatus {

    SUCCESS,
    FAIL,
}

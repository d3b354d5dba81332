/*
 * Two passport environments, TESTING and PRODUCTION, with no attached values.
 */
package com.yandex.bank.feature.passport.api

enum class BankPassportEnvironment {
    TESTING,
    PRODUCTION
}

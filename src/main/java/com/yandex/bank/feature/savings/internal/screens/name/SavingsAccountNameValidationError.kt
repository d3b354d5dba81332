/*
 * Lists the two ways a name fails validation: EMPTY and TOO_LONG.
 */
package com.yandex.bank.feature.savings.internal.screens.name

internal enum class SavingsAccountNameValidationError { EMPTY, TOO_LONG }

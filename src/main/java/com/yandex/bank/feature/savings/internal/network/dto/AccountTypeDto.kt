/*
 * Enumerates the two account kinds: savings and deposit.
 */
package com.yandex.bank.feature.savings.internal.network.dto

public enum class AccountTypeDto {
  SAVINGS,

  DEPOSIT,
}

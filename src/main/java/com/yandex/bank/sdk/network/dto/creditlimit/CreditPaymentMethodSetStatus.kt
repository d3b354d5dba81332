/*
 * Four status constants, with no fields or methods.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

public enum class CreditPaymentMethodSetStatus {
  PENDING,
  REQUIRED_3DS,
  FINISHED,
  FAILED,
}

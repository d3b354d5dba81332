/*
 * Three kind constants, used by CreditPaymentMethodResponse.paymentMethodType.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

public enum class CreditPaymentMethodTypeResponse {
  WALLET,
  AFT,
  UNKNOWN,
}

/*
 * Payment method product kinds; since no @Json names are given, Moshi matches these constant names
 * exactly.
 */
package com.yandex.bank.sdk.network.dto

enum class PaymentMethodProductType { WALLET, PRO, UNKNOWN }

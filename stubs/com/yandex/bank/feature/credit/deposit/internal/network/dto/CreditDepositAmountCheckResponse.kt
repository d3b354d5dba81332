// Stand-in for the bank SDK's credit deposit amount check answer (missing from this checkout): the answer of
// CreditDepositApi.checkAmount; no file here reads it or names its keys, so it holds none.
package com.yandex.bank.feature.credit.deposit.internal.network.dto

internal class CreditDepositAmountCheckResponse

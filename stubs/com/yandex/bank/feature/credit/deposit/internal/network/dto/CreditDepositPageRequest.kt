// Stand-in for the bank SDK's credit deposit page request (missing from this checkout): the body of
// CreditDepositApi.getDepositPage; no file here builds it or names its keys, so it holds none.
package com.yandex.bank.feature.credit.deposit.internal.network.dto

internal class CreditDepositPageRequest

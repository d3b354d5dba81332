/*
 * Enumerates two shimmer kinds: full screen, or amount description only.
 */
package com.yandex.bank.feature.credit.deposit.internal.screens.deposit

internal enum class CreditDepositShimmerType {
    FullScreenShimmer,
    AmountDescriptionShimmer,
}

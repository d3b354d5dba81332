package com.yandex.bank.feature.credit.deposit.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Money

/**
 * amount and selectedWalletCardType are nullable but have no defaults, so every caller must pass
 * them.
 */
@JsonClass(generateAdapter = true)
data class CreditDepositAmountCheckRequest(
    @JsonName(name = "agreement_id") val agreementId: String,
    @JsonName(name = "credit_type") val creditType: String,
    @JsonName(name = "amount") val amount: Money?,
    @JsonName(name = "selected_wallet_card_type") val selectedWalletCardType: String?,
)

package com.yandex.bank.feature.savings.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Money

/**
 * Every field is nullable, so a body with any of these keys missing still parses.
 */
@JsonClass(generateAdapter = true)
internal data class SavingsAccountOpenRequest(
    @JsonName(name = "tariff_id") val tariffId: String?,
    @JsonName(name = "source_agreement_id") val sourceAgreementId: String?,
    @JsonName(name = "amount") val amount: Money?
)

package com.yandex.bank.sdk.network.dto.creditlimit

import json.JsonClass
import json.JsonName
import java.math.BigDecimal

/**
 * Only nextPaymentDate accepts null. The other fields have no default and no nullable type, so
 * each must come from the payload.
 */
@JsonClass(generateAdapter = true)
data class PosCreditSummaryResponse(
    @JsonName(name = "credit_found")
    val creditFound: Boolean,
    @JsonName(name = "credit_payment_count")
    val creditPaymentCount: BigDecimal,
    @JsonName(name = "credit_details_external_deeplink")
    val creditDetailsExternalDeeplink: String,
    @JsonName(name = "has_overdue_payment")
    val hasOverduePayment: Boolean,
    @JsonName(name = "next_payment_date")
    val nextPaymentDate: String?
)

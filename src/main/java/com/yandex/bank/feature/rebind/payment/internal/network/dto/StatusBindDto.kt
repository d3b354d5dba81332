package com.yandex.bank.feature.rebind.payment.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.feature.rebind.payment.api.RebindPaymentMethodStatusDto

/**
 * Bind status response; url_3ds and error are optional and default to null when absent.
 */
@JsonClass(generateAdapter = true)
internal data class StatusBindDto(
    @JsonName(name = "status")
    val status: RebindPaymentMethodStatusDto,
    @JsonName(name = "url_3ds")
    val url3ds: String? = null,
    @JsonName(name = "error")
    val error: String? = null,
)

package com.yandex.bank.feature.autotopup.api.dto

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.common.data.network.dto.PaymentMethodTypeDto

/**
 * Only type is non-null; the payment method and bank ids may be missing.
 */
@d_2(generateAdapter = true)
internal data class PaymentMethodInfoDto(
    @c_2(name = "type")
    val type: PaymentMethodTypeDto,
    @c_2(name = "payment_method_id")
    val paymentMethodId: String?,
    @c_2(name = "bank_id")
    val bankId: String?,
)

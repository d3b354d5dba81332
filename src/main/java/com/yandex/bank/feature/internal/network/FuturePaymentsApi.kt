package com.yandex.bank.feature.internal.network

import OG.r_2
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.divkit.api.dto.DivScreenDto
import lI.o_2

/**
 * The body is a DivScreenDto wrapped in DataWithStatusResponse.
 */
interface FuturePaymentsApi {

    @o_2("/v1/screens/split/future_payments")
    suspend fun loadFuturePayments(): r_2<DataWithStatusResponse<DivScreenDto>>
}
